package unnamed;

import android.content.Context;

/** Facts about the device the app runs on. */
public final class DeviceUtil {
    private static final int TABLET_MIN_WIDTH_DP = 600;

    private DeviceUtil() {
    }

    /** True when the screen's smallest width is that of a tablet (600dp or more). */
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= TABLET_MIN_WIDTH_DP;
    }
}
