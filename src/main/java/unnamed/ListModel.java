/*
 * Keeps the rows of a list screen in one ArrayList, the data area, and converts between data-area
 * positions and list positions. List positions count one extra leading slot when the model was
 * built with a header. Rows added as plain ListItemData are wrapped in MenuItemViewData, so the
 * list holds one type. Paging state is a single flag that addItems(rows, hasNext) sets and hasNext
 * reads, and lookups by view type scan from the front.
 */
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
    /**
     * Starts true so the first page is asked for before any page has been added.
     */
    private boolean hasNext = true;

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
        // With a header and 3 rows this gives 1 + 3 - 1 = 3; with no rows it gives -1, or 0 with a
        // header, the header's own position.
        return (header ? 1 : 0) + items.size() - 1;
    }

    public MenuItemViewData getItemAtDataArea(int position) {
        return items.get(position);
    }

    public void addItem(ListItemData item) {
        // Rows that already are MenuItemViewData go in as they are; others are wrapped in a new
        // MenuItemViewData built from them.
        items.add(item instanceof MenuItemViewData ? (MenuItemViewData) item : new MenuItemViewData(item));
    }

    public void removeAtDataArea(int position) {
        items.remove(position);
    }

    public void clearItems() {
        items.clear();
    }

    public void addItemAtDataArea(int position, ListItemData item) {
        addItemsAtDataArea(position, java.util.Collections.singletonList(item));
    }

    public void clearAll() {
        // Only the rows are dropped; hasNext keeps its last value.
        clearItems();
    }

    /** The rows of the data area (the model's own list). */
    public List<MenuItemViewData> getItems() {
        return items;
    }

    public void addItems(List<? extends ListItemData> rows) {
        addItemsAtDataArea(items.size(), rows);
    }

    /** Appends a page of rows; hasNext: whether a next page follows (the list asks for it only then). */
    public void addItems(List<? extends ListItemData> rows, boolean hasNext) {
        addItems(rows);
        // The flag is replaced, not combined, so the last page added decides it.
        this.hasNext = hasNext;
    }

    /** Whether a next page may follow, as the last page added said (true until one says). */
    public boolean hasNext() {
        return hasNext;
    }

    /** Removes count rows of the data area from position on (fewer when the area ends first). */
    public void removeItemsAtDataArea(int position, int count) {
        // The end is capped at the area's size: position 2 with count 5 on four rows removes
        // positions 2 and 3; a position at or past the end removes nothing.
        int end = Math.min(items.size(), position + count);
        if (position < end) {
            items.subList(position, end).clear();
        }
    }

    /** Puts rows at position of the data area, in their order. */
    public void addItemsAtDataArea(int position, List<? extends ListItemData> rows) {
        // Converting into a separate list first lets addAll insert every row in one step and in
        // order; position may equal the size to append, and beyond that ArrayList throws.
        List<MenuItemViewData> add = new ArrayList<>();
        for (ListItemData row : rows) {
            add.add(row instanceof MenuItemViewData ? (MenuItemViewData) row : new MenuItemViewData(row));
        }
        items.addAll(position, add);
    }

    /** As {@link #addItemsAtDataArea}, at a list position (the header counted). */
    public void addItemsAtList(int position, List<? extends ListItemData> rows) {
        // With a header, list position 1 becomes data-area position 0.
        addItemsAtDataArea(position - headerOffset(), rows);
    }

    public void removeAtList(int position) {
        removeAtDataArea(position - headerOffset());
    }

    /** The data-area position of the first row of viewType, or -1. */
    public int getItemPositionAtDataArea(int viewType) {
        for (int i = 0; i < items.size(); i++) {
            // getViewType is used, so a row whose type sits only under "TAG_VIEW_TYPE" is matched
            // too.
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
