/*
 * Builds the notification bundle for each kind of received push from its RemoteMessage data, and
 * returns null when a push has too little to show. Each bundle carries a dl_type number plus
 * a_title and a_msg. isSendbirdMsg tells whether buildSendbirdBundle applies, and the other two
 * builders read plain data keys. createNewFcmToken asks Firebase for a token only when a Firebase
 * app exists.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.minolio.base.SsgApplication;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Turns the data of a received push into the bundle that its notification carries to
 * {@code SsgNotificationActivity}: "a_title", "a_msg", and the landing by "dl_type"
 * (1004 the app's own push with "link_url", 1005 a chat message with "custom_type" and
 * "channel_url", 1007 a Braze push with "dl_url").
 */
public final class PushMessageHelper {
    /**
     * Made once when the class loads, and getInstance always returns this instance.
     */
    private static final PushMessageHelper INSTANCE = new PushMessageHelper();

    private PushMessageHelper() {
    }

    public static PushMessageHelper getInstance() {
        return INSTANCE;
    }

    /** A Braze push: "t" title, "a" alert text, "uri" landing; null for one without text. */
    public Bundle buildBrazeBundle(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        // Only the alert text decides; a missing title or uri is stored as null.
        if (TextUtils.isEmpty(data.get("a"))) {
            return null;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("dl_type", 1007);
        bundle.putString("a_title", data.get("t"));
        bundle.putString("a_msg", data.get("a"));
        bundle.putString("dl_url", data.get("uri"));
        return bundle;
    }

    /** A chat message carries its details as JSON under "sendbird". */
    public boolean isSendbirdMsg(RemoteMessage remoteMessage) {
        // Checks only that the key is present, not that its JSON parses.
        return remoteMessage.getData().containsKey("sendbird");
    }

    public Bundle buildSendbirdBundle(RemoteMessage remoteMessage) {
        try {
            JSONObject sendbird = new JSONObject(remoteMessage.getData().get("sendbird"));
            // optJSONObject gives null for a missing or non-object value. A null channel ends the
            // build, while a null sender only loses the fallback title.
            JSONObject channel = sendbird.optJSONObject("channel");
            JSONObject sender = sendbird.optJSONObject("sender");
            if (channel == null) {
                return null;
            }
            // optString gives "" for a missing key, so the sender's name replaces a push_title
            // that is absent or empty.
            String title = sendbird.optString("push_title");
            if (TextUtils.isEmpty(title) && sender != null) {
                title = sender.optString("name");
            }
            Bundle bundle = new Bundle();
            bundle.putInt("dl_type", 1005);
            bundle.putString("a_title", title);
            bundle.putString("a_msg", sendbird.optString("message"));
            bundle.putString("custom_type", channel.optString("custom_type"));
            bundle.putString("channel_url", channel.optString("channel_url"));
            return bundle;
        } catch (JSONException e) {
            Logger.e("Push", "sendbird: " + e.getMessage());
            return null;
        }
    }

    /**
     * The app's own push: "title", "msg", "link_url" and any further keys, which travel on in
     * the bundle; null for one without text.
     */
    public Bundle buildSsgBundle(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        // Either title or msg is enough; the build stops only when both are empty.
        if (TextUtils.isEmpty(data.get("title")) && TextUtils.isEmpty(data.get("msg"))) {
            return null;
        }
        Bundle bundle = new Bundle();
        // Every data pair is copied first, so the three keys put afterwards override data keys of
        // the same name.
        for (Map.Entry<String, String> entry : data.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        bundle.putInt("dl_type", 1004);
        bundle.putString("a_title", data.get("title"));
        bundle.putString("a_msg", data.get("msg"));
        return bundle;
    }

    /** Has Firebase make and register the device's new token, when Firebase runs here. */
    public void createNewFcmToken() {
        // Skipped when no Firebase app is initialised in this process.
        if (!FirebaseApp.getApps(SsgApplication.getContext()).isEmpty()) {
            // Only failures are logged here; the token itself is not read.
            FirebaseMessaging.getInstance().getToken()
                    .addOnFailureListener(e -> Logger.e("Push", "token: " + e.getMessage()));
        }
    }
}
