package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a list screen. The data area holds the rows; a header row, when the list has one,
 * sits above it at list position 0.
 */
public class ListModel {
    private final List<MenuItemViewData> items = new ArrayList<>();
    private final boolean header;

    public ListModel(boolean hasHeader) {
        this.header = hasHeader;
    }

    public boolean hasHeader() {
        return header;
    }

    /** The number of rows in the data area. */
    public int getCount() {
        return items.size();
    }

    /** The list position of the last row, counting the header. */
    public int getItemLastPosition() {
        return (header ? 1 : 0) + items.size() - 1;
    }

    public MenuItemViewData getItemAtDataArea(int position) {
        return items.get(position);
    }

    public void addItem(ListItemData item) {
        items.add(item instanceof MenuItemViewData ? (MenuItemViewData) item : new MenuItemViewData(item));
    }

    public void removeAtDataArea(int position) {
        items.remove(position);
    }

    public void clearItems() {
        items.clear();
    }

    /** The rows of the data area (the model's own list). */
    public List<MenuItemViewData> getItems() {
        return items;
    }

    public void addItems(List<? extends ListItemData> rows) {
        addItemsAtDataArea(items.size(), rows);
    }

    /** Appends rows; hasNext (whether a next page follows) is the presenter's to keep. */
    public void addItems(List<? extends ListItemData> rows, boolean hasNext) {
        addItems(rows);
    }

    /** Puts rows at position of the data area, in their order. */
    public void addItemsAtDataArea(int position, List<? extends ListItemData> rows) {
        List<MenuItemViewData> add = new ArrayList<>();
        for (ListItemData row : rows) {
            add.add(row instanceof MenuItemViewData ? (MenuItemViewData) row : new MenuItemViewData(row));
        }
        items.addAll(position, add);
    }

    /** As {@link #addItemsAtDataArea}, at a list position (the header counted). */
    public void addItemsAtList(int position, List<? extends ListItemData> rows) {
        addItemsAtDataArea(position - headerOffset(), rows);
    }

    public void removeAtList(int position) {
        removeAtDataArea(position - headerOffset());
    }

    /** The data-area position of the first row of viewType, or -1. */
    public int getItemPositionAtDataArea(int viewType) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getViewType() == viewType) return i;
        }
        return -1;
    }

    /** The data-area positions of all rows of viewType, in order. */
    public ArrayList<Integer> getAllItemPositionsAtDataArea(int viewType) {
        ArrayList<Integer> positions = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getViewType() == viewType) positions.add(i);
        }
        return positions;
    }

    private int headerOffset() {
        return header ? 1 : 0;
    }
}
