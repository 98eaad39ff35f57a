package unnamed;

import java.util.ArrayList;

/** A list screen with a sticky row of tabs that follows the list. */
public interface StickyView {
    /** Redraws the tabs in the given order. */
    void reOrderStickyView(ArrayList<MenuItemViewData> datas);

    /** Selects the tab at index. */
    void updateStickyView(int index);

    /** The tab that the screen selects when it goes back to the top. */
    void setDefaultIndex(int defaultIndex);
}
