/*
 * Static helpers append MenuItemViewData rows to a caller's list, each built from a view type and
 * data and given an optional tap log. Grid variants also store the span count and index under
 * TAG_SPAN and TAG_INDEX. Section variants then tag the row just added with TAG_SECTION by taking
 * the list's last element. Every method appends; none clears or reorders the list.
 */
package unnamed;

import com.analytics.reacting.dao.ReactingLogData;

import java.util.List;

/**
 * Makes the rows of the list screens: a row of a view type showing its data, with the tap log of
 * its area and, for grid rows, the columns it spans; an empty row is a spacer whose data is its
 * height in dp (or a tag that a later update looks the row up by).
 */
public class ListItemFactory {
    /**
     * Keys into the row's tag map, read back later through ListItemData.get.
     */
    public static final String TAG_SPAN = "TAG_SPAN";
    public static final String TAG_INDEX = "TAG_INDEX";
    public static final String TAG_SECTION = "TAG_SECTION";

    public static void setBaseItem(List<? super MenuItemViewData> list, int viewType, Object data) {
        setBaseItem(list, viewType, data, null);
    }

    public static void setBaseItem(List<? super MenuItemViewData> list, int viewType, Object data, ReactingLogData logData) {
        MenuItemViewData row = new MenuItemViewData(viewType, data);
        row.setReactingLogData(logData);
        list.add(row);
    }

    /** A row that spans spanCount columns of a grid; index is its place in its unit, -1 for none. */
    public static void setBaseItem(List<? super MenuItemViewData> list, int viewType, Object data, ReactingLogData logData, int spanCount, int index) {
        MenuItemViewData row = new MenuItemViewData(viewType, data);
        row.setReactingLogData(logData);
        // Both ints are boxed into the tag map as Integer values, so a reader gets them back
        // through get and a cast.
        row.set(TAG_SPAN, spanCount);
        row.set(TAG_INDEX, index);
        list.add(row);
    }

    /** A grid row as above, tagged with the section that a later answer replaces. */
    public static void setBaseItem(List<? super MenuItemViewData> list, Object section, int viewType, Object data, ReactingLogData logData, int spanCount, int index) {
        setBaseItem(list, viewType, data, logData, spanCount, index);
        ((ListItemData) list.get(list.size() - 1)).set(TAG_SECTION, section);
    }

    /** The columns that a row of viewType spans: one, the lists that take it having a single column. */
    public static int getSpanCountFromViewType(int viewType, boolean universal) {
        // Both arguments are ignored; every view type gives 1.
        return 1;
    }

    /** One row per entry of items, each of viewType. */
    public static void setBaseItemList(List<? super MenuItemViewData> list, int viewType, List<?> items) {
        // An empty items adds nothing; a null entry still adds a row with null data.
        for (Object item : items) {
            setBaseItem(list, viewType, item);
        }
    }

    public static void setEmptyData(List<? super MenuItemViewData> list, int viewType) {
        // The row has null data, so its getItem falls back to any "TAG_ITEM" tag.
        setBaseItem(list, viewType, null);
    }

    /** An empty row of viewType tagged with section, which a later answer looks it up by. */
    public static void setEmptyData(List<? super MenuItemViewData> list, Object section, int viewType) {
        setEmptyData(list, viewType);
        ((ListItemData) list.get(list.size() - 1)).set(TAG_SECTION, section);
    }

    /** A spacer row; data is its height in dp ("30"), or a word its view type knows. */
    public static void setEmptyData(List<? super MenuItemViewData> list, int viewType, String data) {
        setBaseItem(list, viewType, data);
    }
}
