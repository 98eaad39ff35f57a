/*
 * Posts every push as a separate notification. It makes sure the push channel exists, draws a
 * fresh id, wraps the bundle in a PendingIntent for SsgNotificationActivity, and builds an
 * auto-cancelling, high-priority notification. The id counter on the single instance is the only
 * shared state.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.minolio.base.R;
import com.minolio.base.presentation.common.external.view.SsgNotificationActivity;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shows a push as a notification on the push channel; tapping it opens
 * {@link SsgNotificationActivity} with the push's bundle ("a_title", "a_msg" and the landing).
 */
public final class NotificationShower {
    private static final NotificationShower INSTANCE = new NotificationShower();

    /**
     * Seeded with the current time in seconds; incrementAndGet gives the first notification
     * seed+1, the next seed+2, and so on, so pushes in one process never share an id, even when
     * they arrive concurrently.
     */
    private final AtomicInteger nextId = new AtomicInteger((int) (System.currentTimeMillis() / 1000));

    private NotificationShower() {
    }

    public static NotificationShower getInstance() {
        return INSTANCE;
    }

    public void showNotification(Context context, Bundle bundle) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannels.createNotificationChannel(context);
        }
        int id = nextId.incrementAndGet();
        Intent intent = new Intent(context, SsgNotificationActivity.class);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The notification id doubles as the request code, so each push gets its own
        // PendingIntent; with one shared code, FLAG_UPDATE_CURRENT would replace the extras of
        // notifications already shown.
        PendingIntent contentIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        String title = bundle.getString("a_title");
        String message = bundle.getString("a_msg");
        // An empty or missing title falls back to the app name; the message fills both the
        // collapsed text and the expanded big-text view.
        Notification notification = new NotificationCompat.Builder(context, NotificationChannels.CHANNEL_PUSH)
                .setSmallIcon(R.drawable.ic_notification_push)
                .setContentTitle(TextUtils.isEmpty(title) ? context.getString(R.string.app_name) : title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
                .build();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager != null) {
            manager.notify(id, notification);
        }
    }
}
