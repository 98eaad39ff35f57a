/*
 * Base of sticky tab row adapters. It builds the TabItemAdapter for the given mall and routes tab
 * choices to the listener handed in.
 */
package unnamed;

import com.minolio.base.infrastructure.DisplayMall;

/** The tabs of a list screen's sticky tab row (rows with their tab of type T under "TAG_ITEM"); a chosen tab goes to the screen. */
public abstract class StickyAdapter<T extends TabItem> extends TabItemAdapter {
    protected StickyAdapter(TabSelectionListener listener, DisplayMall displayMall) {
        super(displayMall, false);
        setSwipeTabListener(listener);
    }
}
