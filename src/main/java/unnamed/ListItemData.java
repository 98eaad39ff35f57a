package unnamed;

import com.analytics.reacting.dao.ReactingLogData;

/** One row of a list: its view type and the data it shows. */
public class ListItemData {
    private final int viewType;
    private final Object item;
    private ReactingLogData reactingLogData;

    public ListItemData(int viewType, Object item) {
        this.viewType = viewType;
        this.item = item;
    }

    public int getViewType() {
        return viewType;
    }

    public Object getItem() {
        return item;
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
}
