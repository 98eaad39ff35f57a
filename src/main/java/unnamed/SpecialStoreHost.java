/*
 * SpecialTabAdapter registers an implementer as its swipe tab listener, so tab taps arrive here.
 */
package unnamed;

import android.view.View;

/** Told when a tab of a store's tab row is chosen. */
public interface SpecialStoreHost {
    void onTabSelected(View clickView, int adapterPos, TabItem item);
}
