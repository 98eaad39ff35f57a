/*
 * Builds the endless list's single sticky row on StickyHeaderManagerImpl. Type 0 goes through slot
 * 0's make-and-refresh. Any other type refreshes the existing view directly through the host,
 * without touching the cache or the pins. Both resets clear all cached views and slots.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/** {@link StickyHelper} over the sticky rows' pinning: one row, whose view the host refreshes by type. */
public class StickyHelperImpl extends StickyHeaderManagerImpl implements StickyHelper {
    private final StickyHeaderHost host;
    private View aboveRoot;

    public StickyHelperImpl(StickyHeaderHost host) {
        super(host);
        this.host = host;
    }

    /** Type 0 makes (once) and fills the row's view; any other type refreshes the view there is. */
    @Override
    public void updateStickyHeaderView(int type, Object... values) {
        if (type == 0) {
            super.updateStickyHeaderView(0, values);
        } else if (getAdapterView() != null) {
            // Types other than 0 are dropped until type 0 has made the view; for example, a type 1
            // update that comes first does nothing.
            host.refreshStickyHeaderView(getAdapterView(), type, values);
        }
    }

    @Override
    public View createAboveView(Activity activity) {
        aboveRoot = super.createAboveView(activity);
        return aboveRoot;
    }

    @Override
    public View getAboveView() {
        // Before the row's view exists, the pinned area itself is returned, or null if
        // createAboveView has not run.
        return getAdapterView() != null ? getAdapterView() : aboveRoot;
    }

    @Override
    public void initStickyVariables() {
        // Clears every cached view and slot, exactly as resetStickyHeaderView does.
        reset();
    }

    @Override
    public void resetStickyHeaderView(Activity activity) {
        reset();
    }
}
