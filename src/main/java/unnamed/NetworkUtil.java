/*
 * Reports the active network's transport as one of four fixed strings, read from the connectivity
 * service.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/** The device's connection. */
public final class NetworkUtil {
    private NetworkUtil() {
    }

    /** "WIFI", "MOBILE", "ETHERNET", or "NONE" when there is no connection (or another kind). */
    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service, or no capabilities for the active network, reads as NONE.
        NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
        if (caps == null) {
            return "NONE";
        }
        // Transports are checked in the order Wi-Fi, cellular, Ethernet, so a network with several
        // reports the first one found; any other transport ends as NONE.
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "WIFI";
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return "MOBILE";
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return "ETHERNET";
        }
        return "NONE";
    }
}
