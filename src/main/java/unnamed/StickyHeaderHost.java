/*
 * Declares what a sticky row controller asks of its screen: views made and refreshed by index, and
 * whether there is a sticky header or footer, both off unless overridden.
 */
package unnamed;

import android.view.View;

/** A list screen with sticky rows (by index): it makes and refreshes their views. */
public interface StickyHeaderHost {
    View createStickyHeaderView(int position);

    void refreshStickyHeaderView(View view, int position, Object... values);

    default boolean hasStickyHeader() {
        return false;
    }

    default boolean hasStickyFooter() {
        return false;
    }
}
