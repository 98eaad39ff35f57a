/*
 * Reads and opens the app's notification permission through the application context, so callers
 * need no activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.minolio.base.SsgApplication;

/** The device's notification permission for this app. */
public final class NotificationHelper {
    private NotificationHelper() {
    }

    public static boolean isNotificationEnabled() {
        // Reflects the app-wide switch only, not the state of single channels.
        return NotificationManagerCompat.from(SsgApplication.getContext()).areNotificationsEnabled();
    }

    /** Opens the device's notification settings of this app. */
    public static void moveDeviceAlarmSetting() {
        Context context = SsgApplication.getContext();
        // The new-task flag is required because the application context is not an activity.
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
