/*
 * Builds a TabItemAdapter for the mall with its flag set to false and sets the host as the swipe
 * tab listener, so every tab choice reaches the host.
 */
package unnamed;

import com.minolio.base.infrastructure.DisplayMall;

/** The tabs of a store's tab rows, told to the store's host. */
public class SpecialTabAdapter extends TabItemAdapter {
    public SpecialTabAdapter(SpecialStoreHost host, DisplayMall displayMall) {
        super(displayMall, false);
        setSwipeTabListener(host);
    }
}
