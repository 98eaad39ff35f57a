/*
 * Static helpers that build MenuItemViewData rows or attach a span or a tap log. Each returns the
 * row it built or was given, so calls can be chained.
 */
package unnamed;

import com.analytics.reacting.dao.ReactingLogData;

/** Builds and dresses the rows of the app's lists. */
public final class ItemFactory {
    private ItemFactory() {
    }

    /** A row of viewType showing item. */
    public static MenuItemViewData create(int viewType, Object item) {
        return new MenuItemViewData(viewType, item);
    }

    /** A row of viewType showing item, taking span of a grid row. */
    public static MenuItemViewData create(int viewType, Object item, ItemSpanConfig span) {
        MenuItemViewData row = new MenuItemViewData(viewType, item);
        // The span is stored on the row under the key TAG_SPAN.
        row.set("TAG_SPAN", span);
        return row;
    }

    /** Gives the row the tap log of its area and returns it. */
    public static ListItemData setReacting(ListItemData item, ReactingLogData logData) {
        item.setReactingLogData(logData);
        return item;
    }
}
