/*
 * A shared instance whose release clears only the WebView session cookies and passes no completion
 * callback.
 */
package unnamed;

import android.webkit.CookieManager;

/** Ends the session the app's pages share when the app finishes. */
public final class SessionCleaner {
    private static final SessionCleaner INSTANCE = new SessionCleaner();

    public static SessionCleaner getInstance() {
        return INSTANCE;
    }

    /** Drops the session cookies (the persistent ones, such as auto sign-in, stay). */
    public void release() {
        try {
            CookieManager.getInstance().removeSessionCookies(null);
        } catch (RuntimeException e) {
            // Getting the cookie manager can throw when no WebView provider is available. release
            // then logs a warning and returns.
            Logger.w("SessionCleaner", "no cookie store: " + e);
        }
    }
}
