/*
 * Persists the autoplay network choice in a private preferences file reached through the
 * application context. The single instance holds no state, so every read goes to the file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.minolio.base.SsgApplication;

/** When videos play by themselves: 0 never, 1 on Wi-Fi only, 2 on Wi-Fi or mobile data. */
public final class NetworkSettings {
    private static final NetworkSettings INSTANCE = new NetworkSettings();
    private static final String KEY_DEFAULT_NETWORK_STATE = "default_network_state";

    public static NetworkSettings getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs() {
        return SsgApplication.getContext().getSharedPreferences("network_settings", Context.MODE_PRIVATE);
    }

    public int getDefaultNetworkState() {
        // A state never set reads as 1, Wi-Fi only; the setter stores any int as given.
        return prefs().getInt(KEY_DEFAULT_NETWORK_STATE, 1);
    }

    public void setDefaultNetworkState(int state) {
        prefs().edit().putInt(KEY_DEFAULT_NETWORK_STATE, state).apply();
    }
}
