/*
 * Feeds RemoteMessages straight into SsgFirebaseMessagingService.onMessageReceived. The tests take
 * the single notification posted on NotificationChannels.CHANNEL_PUSH and follow its content
 * intent through SsgNotificationActivity to the launcher intent it starts. receive and tap hold
 * the checks every push shares; each test then checks how its payload maps to the notification
 * title and the dl_type and extras of the started intent. LauncherRule provides the launcher
 * component and empties ActionQueue before each test, so the queued bundle holds only this test's
 * landing.
 */
package com.minolio.base.presentation.common.external.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.minolio.base.infrastructure.firebase.fcm.service.SsgFirebaseMessagingService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionQueue;
import unnamed.AppPreferences;
import unnamed.EventBus;
import unnamed.EventSubscribe;
import unnamed.NotificationChannels;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    @Rule
    public LauncherRule launcherRule = new LauncherRule();

    /**
     * Counts each UPDATE_PUSH_STATUS event the bus delivers while it is registered.
     */
    public static class PushStatusListener {
        int updates;

        @EventSubscribe(eventTag = "UPDATE_PUSH_STATUS")
        public void onPushStatus() {
            updates++;
        }
    }

    private Notification receive(RemoteMessage message) {
        // setupService creates the service and runs onCreate before the message is handed over.
        SsgFirebaseMessagingService service = Robolectric.setupService(SsgFirebaseMessagingService.class);
        service.onMessageReceived(message);
        ShadowNotificationManager notifications = shadowOf(service.getSystemService(NotificationManager.class));
        // Braze also posts its own notifications, on its own channel, from its own thread
        List<Notification> all = new ArrayList<>();
        // Notifications on other channels are skipped, and exactly one notification on the push
        // channel must remain.
        for (Notification n : notifications.getAllNotifications()) {
            if (NotificationChannels.CHANNEL_PUSH.equals(n.getChannelId())) {
                all.add(n);
            }
        }
        assertEquals(1, all.size());
        return all.get(0);
    }

    /** Taps the notification and returns the launcher intent that SsgNotificationActivity started. */
    private Intent tap(Notification notification) {
        // Reads the intent held by the PendingIntent without sending it.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SsgNotificationActivity.class.getName(), opened.getComponent().getClassName());
        // Only create() is run; the forwarding start to the launcher must already have happened by
        // then.
        SsgNotificationActivity activity = Robolectric.buildActivity(SsgNotificationActivity.class, opened).create().get();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(launcherRule.launcher, started.getComponent());
        assertTrue(started.getBooleanExtra("IS_FROM_NOTIFICATION", false));
        assertTrue(started.getBooleanExtra("IS_EXTERNAL_INFLOW", false));
        return started;
    }

    @Test
    public void theAppsPushShowsANotificationThatOpensItsLanding() {
        PushStatusListener listener = new PushStatusListener();
        EventBus.get().register(listener);
        // Read before receiving, so the check holds whatever count earlier runs stored.
        int unread = AppPreferences.getPushGnbCount();

        Notification notification = receive(new RemoteMessage.Builder("app@fcm.googleapis.com")
                .addData("title", "Sale today")
                .addData("msg", "Half price on shoes")
                .addData("link_url", "https://m.minolio.com/event/shoes")
                .build());
        // Unregistered straight after receiving, so only this message's event is counted.
        EventBus.get().unRegister(listener);

        assertEquals("Sale today", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Half price on shoes", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(unread + 1, AppPreferences.getPushGnbCount());
        assertEquals(1, listener.updates);

        Intent started = tap(notification);
        assertEquals(1004, started.getIntExtra("dl_type", 0));
        assertEquals("https://m.minolio.com/event/shoes", started.getStringExtra("link_url"));
        // The same link_url is carried both on the started intent and in the queued bundle.
        assertEquals("https://m.minolio.com/event/shoes", ActionQueue.getInstance().getBundle().getString("link_url"));
    }

    @Test
    public void aChatPushOpensItsChannel() {
        Notification notification = receive(new RemoteMessage.Builder("app@fcm.googleapis.com")
                .addData("sendbird", "{\"message\":\"Your order is ready\",\"sender\":{\"name\":\"Store\"},"
                        + "\"channel\":{\"channel_url\":\"ch_9\",\"custom_type\":\"user_3\"}}")
                .build());
        assertEquals("Store", notification.extras.getString(Notification.EXTRA_TITLE));

        Intent started = tap(notification);
        assertEquals(1005, started.getIntExtra("dl_type", 0));
        assertEquals("ch_9", started.getStringExtra("channel_url"));
        assertEquals("user_3", started.getStringExtra("custom_type"));
    }

    @Test
    public void aBrazePushOpensItsUri() {
        Notification notification = receive(new RemoteMessage.Builder("app@fcm.googleapis.com")
                .addData("_ab", "true")
                .addData("t", "New arrivals")
                .addData("a", "See what came in")
                .addData("uri", "https://m.minolio.com/new")
                .build());
        assertEquals("New arrivals", notification.extras.getString(Notification.EXTRA_TITLE));

        Intent started = tap(notification);
        assertEquals(1007, started.getIntExtra("dl_type", 0));
        assertEquals("https://m.minolio.com/new", started.getStringExtra("dl_url"));
    }
}
