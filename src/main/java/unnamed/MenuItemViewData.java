/*
 * Adds no state to ListItemData; its constructors pass a view type and item, or an existing row,
 * to the parent, and the no-argument form uses view type 0 with no item.
 */
package unnamed;

/** A list row that also carries values under tags ("TAG_ITEM", "TAG_SELECTED", "TAG_INDEX", ...). */
public class MenuItemViewData extends ListItemData {
    public MenuItemViewData() {
        this(0, null);
    }

    public MenuItemViewData(int viewType, Object item) {
        super(viewType, item);
    }

    /** The row as the list model keeps it: the same data, span and tags. */
    public MenuItemViewData(ListItemData row) {
        super(row);
    }
}
