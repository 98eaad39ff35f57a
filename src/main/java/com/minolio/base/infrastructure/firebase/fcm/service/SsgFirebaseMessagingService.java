/*
 * Handles every incoming FCM message by sending it down one of three paths. Braze pushes go to the
 * Braze SDK first. Other messages with a data payload are shown as Sendbird or SSG notifications,
 * built from a Bundle by PushMessageHelper and NotificationShower. Only the SSG path also raises
 * the stored GNB push count and posts a status event. Every message, shown or not, ends in the
 * debug push-data queue together with whatever title was read from its bundle.
 */
package com.minolio.base.infrastructure.firebase.fcm.service;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.braze.push.BrazeFirebaseMessagingService;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.minolio.base.infrastructure.firebase.fcm.pushdatashow.RemoteMessagePushDataMapper;

import unnamed.AppFlags;
import unnamed.BlossomPrefs;
import unnamed.EventBus;
import unnamed.NotificationShower;
import unnamed.PushDataShowQueue;
import unnamed.PushMessageHelper;

public class SsgFirebaseMessagingService extends FirebaseMessagingService {
    public static final String LOCAL_BROADCAST_KEY_DATA = "data";

    /**
     * Does nothing outside debug builds; the title is "" when no bundle was built for the message.
     */
    public final void offerPushDataShowItem(RemoteMessage remoteMessage, String title){
        if(AppFlags.DEBUG && remoteMessage != null){
            // PushMessage Data show 용 (개발용)
            PushDataShowQueue.INSTANCE.offer(RemoteMessagePushDataMapper.Companion.remoteMessageToPushDataShowItem(remoteMessage, title));
        }
    }

    /**
     * The stored count is raised before "UPDATE_PUSH_STATUS" is posted, so the count is already
     * incremented when the event goes out.
     */
    public final void sendPushStatusUpdate() {
        BlossomPrefs.addPushGnbCount();
        EventBus.get().send("UPDATE_PUSH_STATUS");
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        Bundle bundle = null;
        // Starts empty so the debug item still gets a title when no bundle is built, for example
        // for a non-Braze message whose data map is empty.
        String title = "";

        if (BrazeFirebaseMessagingService.isBrazePushNotification(remoteMessage)) {
            // Braze 전용 처리
            try {
                // Any exception thrown here is caught and dropped, so the bundle is still built
                // and the notification still shown when Braze handling fails.
                BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage);
            } catch (Exception ex) {
            }

            bundle = PushMessageHelper.getInstance().buildBrazeBundle(remoteMessage);
            if (bundle != null) {
                title = bundle.getString("a_title");
                NotificationShower.getInstance().showNotification(getApplicationContext(), bundle);
            }
        } else if (remoteMessage.getData().size() > 0) {
            if (PushMessageHelper.getInstance().isSendbirdMsg(remoteMessage)) {
                // Sendbird 처리
                bundle = PushMessageHelper.getInstance().buildSendbirdBundle(remoteMessage);
                if (bundle != null) {
                    title = bundle.getString("a_title");
                    NotificationShower.getInstance().showNotification(getApplicationContext(), bundle);
                }
            } else {
                // SSG Push 처리
                bundle = PushMessageHelper.getInstance().buildSsgBundle(remoteMessage);
                if (bundle != null) {
                    title = bundle.getString("a_title");
                    // The push count is updated only on this SSG path; Braze and Sendbird messages
                    // leave it unchanged.
                    sendPushStatusUpdate();
                    NotificationShower.getInstance().showNotification(getApplicationContext(), bundle);
                }
            }
        }

        // Runs for every message, including those for which no bundle or notification was
        // produced.
        offerPushDataShowItem(remoteMessage, title);
    }

    @Override
    public void onNewToken(String token) {
        // 수신한 토큰은 사용 안함
        PushMessageHelper.getInstance().createNewFcmToken();
    }
}
