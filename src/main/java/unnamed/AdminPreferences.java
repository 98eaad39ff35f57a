package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.minolio.base.SsgApplication;

/** Settings of the admin (developer) menu, kept apart from the user's preferences. */
public class AdminPreferences {
    private static final String NAME = "admin_preferences";
    private static final String KEY_FORCE_DEBUG = "force_debug";
    private static final String KEY_SERVER_MODE = "server_mode";

    private static SharedPreferences prefs() {
        return SsgApplication.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean isForceDebug() {
        return prefs().getBoolean(KEY_FORCE_DEBUG, false);
    }

    /** The server mode chosen in the admin menu, or defaultMode when none was chosen. */
    public static int getServerMode(int defaultMode) {
        return prefs().getInt(KEY_SERVER_MODE, defaultMode);
    }
}
