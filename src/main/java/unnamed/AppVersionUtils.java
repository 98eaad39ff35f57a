/*
 * Compares dotted version strings as numbers, part by part, and closes all of the app's
 * activities.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

/** Version comparison and the app's exit. */
public final class AppVersionUtils {
    private AppVersionUtils() {
    }

    /** True when the server's version ("1.2.10") is above the installed one, part by part. */
    public static boolean isNewVersion(String installed, String server) {
        if (TextUtils.isEmpty(server)) {
            return false;
        }
        // An empty or null installed version counts as all zeros, so any server version with a
        // non-zero part is newer.
        String[] a = TextUtils.isEmpty(installed) ? new String[0] : installed.split("\\.");
        String[] b = server.split("\\.");
        // Missing parts count as 0. Example: installed "1.2.9" against server "1.2.10" compares
        // 1=1 and 2=2, then 9<10, so the result is true. "1.2" and "1.2.0" are equal, which gives
        // false.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? number(a[i]) : 0;
            int y = i < b.length ? number(b[i]) : 0;
            if (x != y) {
                return y > x;
            }
        }
        return false;
    }

    private static int number(String part) {
        try {
            // Only digits are kept, so "10b" reads 10. A part with no digits, or one too long for
            // an int, throws NumberFormatException and reads 0.
            return Integer.parseInt(part.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Closes every activity of the app's task. */
    public static void finishApp(Activity activity) {
        if (activity != null) {
            activity.finishAffinity();
        }
    }
}
