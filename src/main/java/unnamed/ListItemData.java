package unnamed;

/** One row of a list: its view type and the data it shows. */
public class ListItemData {
    private final int viewType;
    private final Object item;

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
}
