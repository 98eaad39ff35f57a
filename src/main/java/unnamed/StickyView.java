/*
 * Lets a list screen drive a tab row that follows the list. It builds the row from tab data,
 * reorders it, selects a tab and hands out the views for pinning above the list and for showing
 * inside it. Every method has a do-nothing or null default, so an implementer overrides only what
 * its screen uses.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * A list screen with a sticky row of tabs that follows the list; a screen without one (any
 * {@link PresenterContext}) does nothing and has no views.
 */
public interface StickyView {
    /** Redraws the tabs in the given order. */
    default void reOrderStickyView(ArrayList<MenuItemViewData> datas) {
    }

    /** Selects the tab at index. */
    default void updateStickyView(int index) {
    }

    /** The tab that the screen selects when it goes back to the top. */
    default void setDefaultIndex(int defaultIndex) {
    }

    /** Makes the tab row of the tabs (rows with their TabItem under "TAG_ITEM"). */
    default void createStickyView(ArrayList<MenuItemViewData> dataList) {
    }

    /** The tab row as pinned above the list, or null. */
    default View getStickyAboveView() {
        return null;
    }

    /** The tab row's view that the list shows as a row, or null. */
    default View getStickyAdapterView() {
        return null;
    }

    /**
     * Like every other default here, it is a no-op unless a screen overrides it.
     */
    default void initStickyVariables() {
    }
}
