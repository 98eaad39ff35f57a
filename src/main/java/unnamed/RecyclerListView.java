package unnamed;

/** A screen whose list shows the rows of its adapter. */
public interface RecyclerListView {
    AdapterBase getAdapter();
}
