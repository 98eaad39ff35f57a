/*
 * Reads and writes the cookies that the app's web pages read: the app identity cookies, video
 * autoplay, device kind, the sign-in flag, and the session, social and FS0 cookies. Everything
 * lives on the app domain from DispSiteUrlParser, except FS0, which sits on a mobile web domain.
 * Reads come back as empty strings, never null. A removal expires the cookie by setting an empty
 * value with Max-Age=0.
 */
package unnamed;

import android.content.Context;
import android.webkit.CookieManager;

import com.minolio.base.SsgApplication;

/** Sign-in state as the web pages see it: the cookies of the app's domain. */
public class LoginChecker {
    /** OS code of this app in the app cookies. */
    private static final String APP_OS_CD = "10";
    /**
     * Group number written into the app cookies next to the OS code.
     */
    private static final String APP_GRP_NO = "1";

    /**
     * Sets the cookies that tell the web pages which app they run in. Throws when the process
     * has no WebView.
     */
    public static void setAppCookies() {
        Context context = SsgApplication.getContext();
        CookieManager cookieManager = CookieManager.getInstance();
        // Turns on cookie acceptance for WebViews before the app cookies are written.
        cookieManager.setAcceptCookie(true);
        String url = DispSiteUrlParser.getInstance().getAppsDomain();
        cookieManager.setCookie(url, "APP_OS_CD=" + APP_OS_CD);
        cookieManager.setCookie(url, "APP_GRP_NO=" + APP_GRP_NO);
        cookieManager.setCookie(url, "APL_VER=" + AppInfo.getVersionName());
        // The build number is only set when the context is the application class that can supply
        // it.
        if (context instanceof SsgApplication) {
            cookieManager.setCookie(url, "APP_BUILD_NO=" + ((SsgApplication) context).getBuildNo());
        }
        // flush writes the cookies to storage at once, rather than waiting, so they are there for
        // later page loads.
        cookieManager.flush();
    }

    /** Signed in while the app domain's cookies hold the sign-in flag the sign-in page sets. */
    public static boolean isLogin() {
        String cookies = CookieManager.getInstance().getCookie(DispSiteUrlParser.getInstance().getAppsDomain());
        if (cookies == null) {
            return false;
        }
        // The cookie header is split on ';' and each part trimmed. So "A=1; LOGIN_YN=Y" matches,
        // but "LOGIN_YN=y" or "LOGIN_YN=YES" does not.
        for (String cookie : cookies.split(";")) {
            if (cookie.trim().equals("LOGIN_YN=Y")) {
                return true;
            }
        }
        return false;
    }

    /**
     * The sign-in session's cookies, which each start drops (the sign-in flag and FS0 outlive it,
     * see removeLoginCookies), and those of a social sign-in.
     */
    private static final String[] AUTH_COOKIES = {"SSG_AUTH_SESSION"};
    private static final String[] SNS_COOKIES = {"SNS_LOGIN_TYPE", "SNS_TOKEN"};

    /** Tells the pages whether videos play by themselves ("N" when the video setting is off). */
    public static void setAutoPlayYnCookie() {
        // Network state 0 gives N; every other value gives Y.
        CookieUtil.setCookie(DispSiteUrlParser.getInstance().getAppsDomain(),
                "AUTO_PLAY_YN=" + (NetworkSettings.getInstance().getDefaultNetworkState() == 0 ? "N" : "Y"));
    }

    /** Tells the pages the device kind: "20" for tablets, "10" for phones. */
    public static void setAppDvicCdCookie() {
        Context context = SsgApplication.getContext();
        // A context that is not the application class counts as a phone.
        boolean tablet = context instanceof SsgApplication && ((SsgApplication) context).isTablet();
        CookieUtil.setCookie(DispSiteUrlParser.getInstance().getAppsDomain(), "APP_DVIC_CD=" + (tablet ? "20" : "10"));
    }

    public static void removeAuthSessionCookies() {
        for (String name : AUTH_COOKIES) {
            expire(name);
        }
    }

    public static void removeAllSnsCookies() {
        for (String name : SNS_COOKIES) {
            expire(name);
        }
    }

    /** Drops the sign-in flag and the sign-in cookie ("FS0", see getFs0): the member signs out. */
    public static void removeLoginCookies() {
        expire("LOGIN_YN");
        // FS0 is expired on the mobile web domain of site "6005", not on the app domain, because
        // that is where getFs0 reads it.
        CookieUtil.setCookie(DispSiteUrlParser.getInstance().getMobileWebDomain("6005"), "FS0=; Max-Age=0");
    }

    /**
     * Only the app domain is touched; a cookie of the same name on another domain stays.
     */
    private static void expire(String name) {
        CookieUtil.setCookie(DispSiteUrlParser.getInstance().getAppsDomain(),
                name + "=; Max-Age=0");
    }

    /**
     * The sign-in cookie ("FS0") of the mobile web domain, which the launch requests carry and
     * the talk requests send as authorization; empty when there is none.
     */
    public static String getFs0() {
        String value = CookieUtil.getCookie(DispSiteUrlParser.getInstance().getMobileWebDomain("6005"), "FS0");
        return value == null ? "" : value;
    }

    /** The landing code (ckwhere) of the app's last landing; empty before one. */
    public static String getCkWhere() {
        // The last landing code comes from the admin landing checker; null is mapped to an empty
        // string.
        String ckWhere = com.admin.checker.AppLandingChecker.INSTANCE.getLastCkWhere();
        return ckWhere == null ? "" : ckWhere;
    }

    /** The browser id cookie ("PCID") of the app domain; empty when there is none. */
    public static String getPcid() {
        return appCookie("PCID");
    }

    /** The app function number cookie ("APP_FUNC_NO") of the app domain; empty when there is none. */
    public static String getAppFuncNo() {
        return appCookie("APP_FUNC_NO");
    }

    /**
     * Used by getPcid and getAppFuncNo, so both read a missing cookie as an empty string.
     */
    private static String appCookie(String name) {
        String value = CookieUtil.getCookie(DispSiteUrlParser.getInstance().getAppsDomain(), name);
        return value == null ? "" : value;
    }
}
