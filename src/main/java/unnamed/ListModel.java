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

    public void addItem(MenuItemViewData item) {
        items.add(item);
    }

    public void removeAtDataArea(int position) {
        items.remove(position);
    }

    public void clearItems() {
        items.clear();
    }
}
