package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.minolio.base.SsgApplication;

/** Which log monitors the admin menu shows. */
public final class LogMonitorPreferences {
    private LogMonitorPreferences() {
    }

    private static SharedPreferences prefs() {
        return SsgApplication.getContext().getSharedPreferences("log_monitor_preferences", Context.MODE_PRIVATE);
    }

    public static boolean isShowNewReactingLog() {
        return prefs().getBoolean("show_new_reacting_log", false);
    }

    public static boolean isShowAdvertiseTrackingLog() {
        return prefs().getBoolean("show_advertise_tracking_log", false);
    }
}
