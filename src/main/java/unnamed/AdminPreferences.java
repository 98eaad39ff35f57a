/*
 * Reads and writes the admin menu's switches and server mode in a private SharedPreferences file
 * of its own. The file is opened through the application context on every call. Each getter falls
 * back to false, or to the caller's default for the server mode, when its key was never written.
 * Setters use apply, so the write reaches disk later while reads in the same process already see
 * it. getFlag and setFlag let code in this package keep further switches in the same file under
 * any key.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.minolio.base.SsgApplication;

/** Settings of the admin (developer) menu, kept apart from the user's preferences. */
public class AdminPreferences {
    /**
     * The file name every call opens; under another name every getter returns its default until
     * set again.
     */
    private static final String NAME = "admin_preferences";
    private static final String KEY_FORCE_DEBUG = "force_debug";
    private static final String KEY_SERVER_MODE = "server_mode";

    /**
     * Nothing is cached here; each call asks the context for the file by name.
     */
    private static SharedPreferences prefs() {
        return SsgApplication.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean isForceDebug() {
        return prefs().getBoolean(KEY_FORCE_DEBUG, false);
    }

    /** The server mode chosen in the admin menu, or defaultMode when none was chosen. */
    public static int getServerMode(int defaultMode) {
        // With nothing stored, getServerMode(2) returns 2; after setServerMode(3) it returns 3
        // whatever default is passed.
        return prefs().getInt(KEY_SERVER_MODE, defaultMode);
    }

    public static void setServerMode(int mode) {
        prefs().edit().putInt(KEY_SERVER_MODE, mode).apply();
    }

    public static void setForceDebug(boolean on) {
        prefs().edit().putBoolean(KEY_FORCE_DEBUG, on).apply();
    }

    public static boolean isForceHideToolbar() {
        // The key appears as a literal here and in setForceHideToolbar, so both must change
        // together or the setting stops being read back.
        return prefs().getBoolean("force_hide_toolbar", false);
    }

    public static void setForceHideToolbar(boolean on) {
        prefs().edit().putBoolean("force_hide_toolbar", on).apply();
    }

    public static boolean isShowEmptyStack() {
        return prefs().getBoolean("show_empty_stack", false);
    }

    public static boolean isShowWebDataStorage() {
        return prefs().getBoolean("show_web_data_storage", false);
    }

    public static boolean isShowWebHistory() {
        return prefs().getBoolean("show_web_history", false);
    }

    public static boolean isShowLinkManagerTest() {
        return prefs().getBoolean("show_link_manager_test", false);
    }

    public static boolean isShowAppStatic() {
        return prefs().getBoolean("show_app_static", false);
    }

    public static void setShowWebDataStorage(boolean on) {
        prefs().edit().putBoolean("show_web_data_storage", on).apply();
    }

    public static void setShowLinkManagerTest(boolean on) {
        prefs().edit().putBoolean("show_link_manager_test", on).apply();
    }

    public static void setShowEmptyStack(boolean on) {
        prefs().edit().putBoolean("show_empty_stack", on).apply();
    }

    public static void setShowWebHistory(boolean on) {
        prefs().edit().putBoolean("show_web_history", on).apply();
    }

    public static void setShowAppStatic(boolean on) {
        prefs().edit().putBoolean("show_app_static", on).apply();
    }

    public static boolean isTransForceTest() {
        return prefs().getBoolean("trans_force_test", false);
    }

    public static void setTransForceTest(boolean on) {
        prefs().edit().putBoolean("trans_force_test", on).apply();
    }

    /** A named admin switch (web debugging, client unit and metadata debugging); off unless set. */
    static boolean getFlag(String key) {
        return prefs().getBoolean(key, false);
    }

    static void setFlag(String key, boolean on) {
        prefs().edit().putBoolean(key, on).apply();
    }
}
