/*
 * Holds a list of TabWrapper tabs and the index of the chosen one. The index starts at 0, so the
 * first tab is chosen until another is set.
 */
package unnamed;

import java.util.ArrayList;

/** The tabs of a tab row and the one chosen (the first, until another is). */
public class TabList<T> {
    private final ArrayList<TabWrapper<T>> items;
    private int selectedPosition;

    public TabList(ArrayList<TabWrapper<T>> items) {
        // The list is kept, not copied, so the caller's later changes show through getItems.
        this.items = items;
    }

    public ArrayList<TabWrapper<T>> getItems() {
        return items;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /** The chosen tab, or null when there is none at its position. */
    public TabWrapper<T> getSelectedItem() {
        // Out-of-range positions give null, and so does any position of an empty list.
        return selectedPosition >= 0 && selectedPosition < items.size() ? items.get(selectedPosition) : null;
    }
}
