package unnamed;

/** The list adapter under the name the endless and trip list screens use. */
public abstract class RecyclerAdapter extends AdapterBase {
}
