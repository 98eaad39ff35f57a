/*
 * Stores a mall in a Bundle in two forms: the whole object under DISPLAY_MALL and, when it is not
 * null, its site number under "displayMall".
 */
package unnamed;

import android.os.Bundle;

import com.minolio.base.infrastructure.DisplayMall;

/** The mall a screen shows, in its arguments. */
public final class BundleDisplayMallUtil {
    public static final String KEY = "DISPLAY_MALL";

    private BundleDisplayMallUtil() {
    }

    public static void putDisplayMall(Bundle bundle, DisplayMall displayMall) {
        // A null mall is still stored under KEY, as null.
        bundle.putSerializable(KEY, displayMall);
        // the view models read the mall from their saved state by its site number
        if (displayMall != null) {
            bundle.putString("displayMall", displayMall.getSiteNo());
        }
    }
}
