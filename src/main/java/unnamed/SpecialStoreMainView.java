/*
 * Extends the list update view with builders for the menus and category tabs and getters that
 * return the built views. It also has calls for the presenter to move sticky rows, refresh the
 * popular items and block tab input.
 */
package unnamed;

import android.view.View;

import com.minolio.base.data.entity.specialstore.CtgTree;

import java.util.ArrayList;

/** The special store main screen as its presenter sees it: its menus, the sticky rows and the list. */
public interface SpecialStoreMainView extends ListUpdateView {
    void setEmphasisViewMode(boolean mode);

    /**
     * Takes an untyped payload; its reading is left to the implementation, as for
     * createEmphasisMenuView.
     */
    void createNormalCtgMenuView(Object msg);

    void createScrollCtgMenuView(ArrayList<CtgTree> items);

    void createEmphasisMenuView(Object msg);

    void createCategoryTabView(ArrayList<CtgTree> tabList);

    View getNormalCtgMenuView();

    View getScrollCtgMenuView();

    View getEmphasisMenuView();

    View getCtgBestTabAdapterView();

    /** The sticky row (0: the menu, 1: the category tabs) moved to a new list position. */
    void initStickyPosition(int dataPos);

    boolean isFragmentRunning();

    /** Updates the popular items below the tabs (1: tab chosen, 3: a category loaded, 4: loading). */
    void reqRefreshCtgBestItem(int type);

    void setCtgTabKeyBlocking(boolean isBlocked);
}
