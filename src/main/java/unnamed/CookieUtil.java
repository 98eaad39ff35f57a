/*
 * Reads and writes the WebView cookie store for a domain. url turns a cookie-style domain into the
 * URL that the store is asked with. Every call catches runtime errors from the store, logs them,
 * and then returns null or does nothing.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.CookieManager;

/** Cookies of the app's web domains. */
public final class CookieUtil {
    private CookieUtil() {
    }

    private static String url(String domain) {
        String host = domain.startsWith(".") ? domain.substring(1) : domain;
        return host.startsWith("http") ? host : "https://" + host;
    }

    /** All cookies of the domain as one "name=value; ..." string, or null. */
    public static String getCookies(String domain) {
        try {
            return CookieManager.getInstance().getCookie(url(domain));
        } catch (RuntimeException e) {
            Logger.w("CookieUtil", "no cookie store: " + e);
        }
        return null;
    }

    /** The value of the named cookie for the domain, or null. */
    public static String getCookie(String domain, String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        try {
            String cookies = CookieManager.getInstance().getCookie(url(domain));
            if (cookies == null) {
                return null;
            }
            for (String cookie : cookies.split(";")) {
                // Splitting at the first = keeps values that contain = whole: for "a=1; b=x=y",
                // the name b gives "x=y"; entries without = are skipped.
                String[] pair = cookie.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equals(name)) {
                    return pair[1];
                }
            }
        } catch (RuntimeException e) {
            Logger.w("CookieUtil", "no cookie store: " + e);
        }
        return null;
    }

    /** Sets a cookie ("name=value; Path=...; ...") for the domain. */
    public static void setCookie(String domain, String cookie) {
        try {
            CookieManager.getInstance().setCookie(url(domain), cookie);
            // flush writes the store to persistent storage at once, so the cookie survives the
            // process ending.
            CookieManager.getInstance().flush();
        } catch (RuntimeException e) {
            Logger.w("CookieUtil", "no cookie store: " + e);
        }
    }
}
