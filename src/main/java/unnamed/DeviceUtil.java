/*
 * Decides whether the device counts as a tablet, either by the screen's smallest width or by its
 * current width.
 */
package unnamed;

import android.content.Context;

/** Facts about the device the app runs on. */
public final class DeviceUtil {
    private static final int TABLET_MIN_WIDTH_DP = 600;

    private DeviceUtil() {
    }

    /** True when the screen's smallest width is that of a tablet (600dp or more). */
    public static boolean isTablet(Context context) {
        // smallestScreenWidthDp is the same in both orientations.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= TABLET_MIN_WIDTH_DP;
    }

    /**
     * With byCurrentWidth, decides by the width the screen has now (an unfolded foldable or a
     * wide window counts); otherwise as {@link #isTablet(Context)}.
     */
    public static boolean isTablet(Context context, boolean byCurrentWidth) {
        if (!byCurrentWidth) {
            return isTablet(context);
        }
        // The current width follows rotation, so a phone turned sideways can reach 600dp and count
        // as a tablet here.
        return context.getResources().getConfiguration().screenWidthDp >= TABLET_MIN_WIDTH_DP;
    }
}
