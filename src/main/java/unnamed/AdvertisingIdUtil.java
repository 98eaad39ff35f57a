/*
 * Hands callers the device id that AppPreferences keeps. The id is read afresh on each call, and
 * nothing is cached here.
 */
package unnamed;

import android.content.Context;

/**
 * The id this install is known by to the servers ("mbr_dvic_uniq_no"): the one kept in the app's
 * preferences.
 */
public final class AdvertisingIdUtil {
    private AdvertisingIdUtil() {
    }

    public static String getAdvertisingId(Context context) {
        return AppPreferences.getDeviceId();
    }
}
