package unnamed;

/** The row maker under the name the trip theme and popular presenters use. */
public class ListItemBuilder extends ListItemFactory {
}
