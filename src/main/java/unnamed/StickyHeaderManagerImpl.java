/*
 * Adapts StickyController to hosts that go by index alone. Every slot uses the empty key, so
 * updateStickyHeaderView and getAdapterView reach the same cached view under "0:". Making and
 * refreshing views go to the StickyHeaderHost without the key.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/** {@link StickyController}'s pinning for a screen whose sticky rows go by index alone. */
public class StickyHeaderManagerImpl extends StickyController implements StickyHeaderManager {
    private final StickyHeaderHost host;

    public StickyHeaderManagerImpl(StickyHeaderHost host) {
        // Two slots, indexes 0 and 1; the base host is null because both view calls are
        // overridden.
        super(new int[2], null);
        this.host = host;
    }

    @Override
    protected View createView(int index, String key) {
        return host.createStickyHeaderView(index);
    }

    @Override
    protected void refreshView(View view, int index, String key, Object... msg) {
        host.refreshStickyHeaderView(view, index, msg);
    }

    @Override
    public void updateStickyHeaderView(int index, Object... values) {
        updateStickyView(index, "", values);
    }

    @Override
    public View getAdapterView() {
        return getStickyView(0, "");
    }

    @Override
    public View createAboveView(Activity activity) {
        return createAboveRootView(activity);
    }
}
