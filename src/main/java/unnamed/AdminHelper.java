/*
 * Restarts the app through its launcher intent and steps through the admin server modes.
 * changeServerMode stores the next mode in AdminPreferences, then calls the message-taking
 * restartApp. That overload shows an optional toast and hands off to the delayed restartApp with
 * no delay. The posted restart finishes every activity of the task's affinity and starts the
 * launcher activity afresh.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

/** Actions of the admin menu. */
public final class AdminHelper {
    private AdminHelper() {
    }

    /** Restarts the app from its launcher after delayMillis. */
    public static void restartApp(Activity activity, long delayMillis) {
        // When the package has no launcher intent (null), nothing is posted and the app is not
        // restarted.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        // Posting on the decor view runs the restart on the UI thread once delayMillis has passed.
        // finishAffinity comes before startActivity so that the old activities are finishing when
        // the launcher activity starts.
        activity.getWindow().getDecorView().postDelayed(() -> {
            activity.finishAffinity();
            activity.startActivity(intent);
        }, delayMillis);
    }

    /** Restarts the app at once, first telling the message messageId (none when 0). */
    public static void restartApp(Activity activity, int messageId) {
        if (messageId != 0) {
            Toast.makeText(activity, messageId, Toast.LENGTH_SHORT).show();
        }
        // The literal 0L picks the long overload; a plain 0 would call this same method again.
        restartApp(activity, 0L);
    }

    /** Steps to the next of the four server modes and restarts on it. */
    public static void changeServerMode(Activity activity) {
        // The mode wraps after the fourth: a stored 3 gives (3 + 1) % 4 = 0. With nothing stored,
        // AppFlags.SEVER_MODE is the starting mode, so a value of 1 there yields 2.
        int next = (AdminPreferences.getServerMode(AppFlags.SEVER_MODE) + 1) % 4;
        AdminPreferences.setServerMode(next);
        restartApp(activity, 0);
    }
}
