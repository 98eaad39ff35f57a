/*
 * Appends a ListItemData built from the view type, item and span to the end of the caller's list.
 */
package unnamed;

import java.util.List;

/** Adds rows to the lists that presenters build. */
public final class ItemListUtils {
    private ItemListUtils() {
    }

    public static void setBaseItem(List<ListItemData> list, int viewType, Object item, ItemSpanConfig span) {
        list.add(new ListItemData(viewType, item, span));
    }
}
