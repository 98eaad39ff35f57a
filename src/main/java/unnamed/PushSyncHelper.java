/*
 * Sends the push count request once for each new token: syncOnResumePush compares the current
 * token with the last one sent, kept in a static field for the life of the process, and onPause
 * only logs whether any token was sent.
 */
package unnamed;

import android.text.TextUtils;

/** Keeps the server's push registration in step with the device's token. */
public final class PushSyncHelper {
    private static String syncedToken;

    private PushSyncHelper() {
    }

    /** On each return to the app: a token not yet synced is sent with the push counts. */
    public static void syncOnResumePush() {
        String token = FcmTokenProvider.getNewFcmToken();
        if (!TextUtils.isEmpty(token) && !token.equals(syncedToken)) {
            syncedToken = token;
            CountRequester.getInstance().request("PUSH");
        }
    }

    public static void onPause() {
        Logger.d("PushSync", "paused with token " + !TextUtils.isEmpty(syncedToken));
    }
}
