/*
 * Stand-in for the vendor ad tracking SDK (install attribution and remarketing events sent to
 * the vendor's server). No package registry serves that SDK. This stand-in sends nothing: it
 * starts only with both keys and then reports itself started; without them it stays off.
 */
package adtracking;

import android.content.Context;
import android.net.Uri;

public final class AdTracker {
    private static boolean started;

    private AdTracker() {
    }

    public static boolean start(Context context, String appKey, String secretKey) {
        started = appKey != null && !appKey.isEmpty() && secretKey != null && !secretKey.isEmpty();
        return started;
    }

    public static boolean isStarted() {
        return started;
    }

    /** Sends nothing: there is no vendor server. */
    public static void trackDeepLink(Uri uri) {
    }
}
