/*
 * Holds one list row: a fixed view type and data object, an optional tap log, an optional span
 * setting and a map of extra values under string tags. A row built with view type 0 or null data
 * can get them later through the tags "TAG_VIEW_TYPE" and "TAG_ITEM", which getViewType and
 * getItem fall back to. The protected copy constructor lets a subclass wrap an existing row and
 * share its tag map.
 */
package unnamed;

import com.analytics.reacting.dao.ReactingLogData;

import java.util.HashMap;
import java.util.Map;

/** One row of a list: its view type, the data it shows, the width it takes and values under tags. */
public class ListItemData {
    private final int viewType;
    private final Object item;
    private ReactingLogData reactingLogData;
    /**
     * Each row starts with its own map; the copy constructor swaps in the source row's map, so a
     * set on either row is seen by both.
     */
    private Map<String, Object> tags = new HashMap<>();
    private ItemSpanConfig spanItem;

    public ListItemData() {
        this(0, null);
    }

    public ListItemData(int viewType, Object item) {
        this.viewType = viewType;
        this.item = item;
    }

    public ListItemData(int viewType, Object item, ItemSpanConfig spanItem) {
        this(viewType, item);
        this.spanItem = spanItem;
    }

    /** A row over the whole width of the list (universal: of a wide list). */
    public ListItemData(int viewType, Object item, boolean universal) {
        this(viewType, item, new ItemSpanConfig.Full(universal));
    }

    public ListItemData(int viewType, ItemSpanConfig spanItem) {
        this(viewType, null, spanItem);
    }

    /** The same row (its tags shared) under another type. */
    protected ListItemData(ListItemData row) {
        // Copies the raw fields, not the getters' results; a type or item held only in the tags
        // still carries over because the map itself is shared below.
        this(row.viewType, row.item, row.spanItem);
        reactingLogData = row.reactingLogData;
        tags = row.tags;
    }

    /** The view type, or the one set under "TAG_VIEW_TYPE" for a row made without one. */
    public int getViewType() {
        Object type = tags.get("TAG_VIEW_TYPE");
        // The tag counts only when the field is 0 and the value is an Integer: new ListItemData()
        // with set("TAG_VIEW_TYPE", 5) reports 5, while a row made with type 3 reports 3 whatever
        // the tag holds.
        return viewType == 0 && type instanceof Integer ? (Integer) type : viewType;
    }

    /** The data, or the one set under "TAG_ITEM" for a row made without one. */
    public Object getItem() {
        // A non-null item always wins; with a null item the result is whatever sits under
        // "TAG_ITEM", or null.
        return item == null ? tags.get("TAG_ITEM") : item;
    }

    /** The tap log of the row's area, or null. */
    public ReactingLogData getReactingLogData() {
        return reactingLogData;
    }

    public void setReactingLogData(ReactingLogData reactingLogData) {
        this.reactingLogData = reactingLogData;
    }

    /** Sets the tap log of the row's area; returns the row. */
    public ListItemData setLogData(ReactingLogData reactingLogData) {
        this.reactingLogData = reactingLogData;
        return this;
    }

    /**
     * Setting a tag twice keeps only the last value; setting "TAG_VIEW_TYPE" or "TAG_ITEM" changes
     * what getViewType and getItem report.
     */
    public void set(String tag, Object value) {
        tags.put(tag, value);
    }

    /** The value under the tag, or null. */
    public Object get(String tag) {
        return tags.get(tag);
    }

    public ItemSpanConfig getSpanItem() {
        return spanItem;
    }

    public void setSpanItem(ItemSpanConfig spanItem) {
        this.spanItem = spanItem;
    }
}
