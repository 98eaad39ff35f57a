package unnamed;

/** The row maker under the name the trip home and banner layer presenters use. */
public class BaseItemHelper extends ListItemFactory {
}
