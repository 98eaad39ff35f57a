/*
 * Reads and writes four on/off switches for the log monitors, each one a boolean in a single
 * private shared preferences file. Every switch reads as off until it has been set. The setters
 * use apply, so the write goes on in the background and the call returns at once.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.minolio.base.SsgApplication;

/** Which log monitors the admin menu shows. */
public final class LogMonitorPreferences {
    private LogMonitorPreferences() {
    }

    /**
     * The file is looked up on every call through the application context, so static callers need
     * no Context of their own.
     */
    private static SharedPreferences prefs() {
        return SsgApplication.getContext().getSharedPreferences("log_monitor_preferences", Context.MODE_PRIVATE);
    }

    public static boolean isShowNewReactingLog() {
        return prefs().getBoolean("show_new_reacting_log", false);
    }

    public static boolean isShowAdvertiseTrackingLog() {
        return prefs().getBoolean("show_advertise_tracking_log", false);
    }

    public static boolean isShowTrackingLog() {
        return prefs().getBoolean("show_tracking_log", false);
    }

    public static void setShowTrackingLog(boolean on) {
        prefs().edit().putBoolean("show_tracking_log", on).apply();
    }

    public static boolean isShowReactingLog() {
        return prefs().getBoolean("show_reacting_log", false);
    }

    public static void setShowReactingLog(boolean on) {
        prefs().edit().putBoolean("show_reacting_log", on).apply();
    }

    public static void setShowNewReactingLog(boolean on) {
        prefs().edit().putBoolean("show_new_reacting_log", on).apply();
    }

    public static void setShowAdvertiseTrackingLog(boolean on) {
        prefs().edit().putBoolean("show_advertise_tracking_log", on).apply();
    }
}
