/*
 * Registers the single high-importance push channel that notifications are posted to; callers must
 * run on API 26 or later.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.annotation.RequiresApi;

import com.minolio.base.R;

/** The notification channels of the app's pushes. */
public class NotificationChannels {
    /**
     * NotificationShower builds its notifications with this id, so the two must match.
     */
    public static final String CHANNEL_PUSH = "push";

    @RequiresApi(26)
    public static void createNotificationChannel(Context context) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager == null) {
            return;
        }
        NotificationChannel channel = new NotificationChannel(CHANNEL_PUSH,
                context.getString(R.string.notification_channel_push), NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription(context.getString(R.string.notification_channel_push_description));
        // Creating an existing id again only updates its name and description, so repeated calls
        // keep the user's own channel settings.
        manager.createNotificationChannel(channel);
    }
}
