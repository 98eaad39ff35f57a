/*
 * Adds what an endless list needs to the sticky row API: the view to show above the list, and two
 * resets for its single row.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/** The one sticky tab row of an endless list screen: made (type 0) and updated (type 1, the tab) through its host. */
public interface StickyHelper extends StickyHeaderManager {
    /** The view pinned above the list when the row scrolls away (the row's own view), or the frame that takes it. */
    View getAboveView();

    void initStickyVariables();

    /** Drops the row's view; the next data makes it anew. */
    void resetStickyHeaderView(Activity activity);
}
