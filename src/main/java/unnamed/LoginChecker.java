package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.webkit.CookieManager;

import com.minolio.base.SsgApplication;

/** Sign-in state as the web pages see it: the cookies of the app's domain. */
public class LoginChecker {
    /** OS code of this app in the app cookies. */
    private static final String APP_OS_CD = "10";
    private static final String APP_GRP_NO = "1";

    /**
     * Sets the cookies that tell the web pages which app they run in. Throws when the process
     * has no WebView.
     */
    public static void setAppCookies() {
        Context context = SsgApplication.getContext();
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        String url = DispSiteUrlParser.getInstance().getAppsDomain();
        cookieManager.setCookie(url, "APP_OS_CD=" + APP_OS_CD);
        cookieManager.setCookie(url, "APP_GRP_NO=" + APP_GRP_NO);
        cookieManager.setCookie(url, "APL_VER=" + versionName(context));
        if (context instanceof SsgApplication) {
            cookieManager.setCookie(url, "APP_BUILD_NO=" + ((SsgApplication) context).getBuildNo());
        }
        cookieManager.flush();
    }

    /** Signed in while the app domain's cookies hold the sign-in flag the sign-in page sets. */
    public static boolean isLogin() {
        String cookies = CookieManager.getInstance().getCookie(DispSiteUrlParser.getInstance().getAppsDomain());
        if (cookies == null) {
            return false;
        }
        for (String cookie : cookies.split(";")) {
            if (cookie.trim().equals("LOGIN_YN=Y")) {
                return true;
            }
        }
        return false;
    }

    private static String versionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
