/*
 * The calls a bundle list's presenter makes on its screen: the title, header rows by slot,
 * redraws, and the screen's context with its resume and pause hooks.
 */
package unnamed;

import android.content.Context;

/** A bundle's product list as its presenter sees it: its title, header rows and rows. */
public interface ConsolidationView extends ListUpdateView {
    void setTitle(String title);

    /** The header row of the slot (0: the filter row, 1: the category header); null takes it away. */
    void addHeaderData(int tag, Object obj);

    /** Shows the rows again; isUpdate: whether a next page may be asked for. */
    void updateListView(boolean isUpdate);

    Context getContext();

    void onResumeFragment();

    void onPauseFragment();
}
