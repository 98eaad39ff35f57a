/*
 * Caches the push token in a volatile field so every thread reads the latest value;
 * createNewFcmToken asks Firebase asynchronously and the success listener stores the result
 * through setNewFcmToken.
 */
package unnamed;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.minolio.base.SsgApplication;

/** The device's push token, once Firebase has made it. */
public final class FcmTokenProvider {
    private static volatile String token = "";

    private FcmTokenProvider() {
    }

    public static String getNewFcmToken() {
        return token;
    }

    public static void setNewFcmToken(String newToken) {
        // A null token is stored as an empty string, so readers never get null.
        token = newToken == null ? "" : newToken;
    }

    /** Asks Firebase for the token when Firebase runs in this process. */
    public static void createNewFcmToken() {
        // Without an initialized Firebase app, FirebaseMessaging.getInstance would throw, so the
        // request is skipped and the cached token stays as it was.
        if (FirebaseApp.getApps(SsgApplication.getContext()).isEmpty()) {
            return;
        }
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(FcmTokenProvider::setNewFcmToken)
                .addOnFailureListener(e -> Logger.e("Push", "token: " + e.getMessage()));
    }
}
