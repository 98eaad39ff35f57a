package signin;

import android.content.Context;
import android.text.TextUtils;

import unnamed.CookieUtil;
import unnamed.DispSiteUrlParser;
import unnamed.EventBus;
import unnamed.UserInfoManager;

/**
 * Stand-in for the member site's sign-in page, which this repository does not hold. It opens
 * where the app opens the login screen (NavigationHelper.showLoginScreen) and signs in at once the
 * seed member of the backend stand-in whose sign-in token (token1, token2) the system property
 * "signin.member" names; with none set, the app stays signed out. As the page would, it sets the
 * sign-in cookies (FS0, which the requests carry, and LOGIN_YN, which LoginChecker reads), loads
 * the member's information and sends "LOGIN_COMPLETED".
 */
public final class SignInPage {
    private SignInPage() {
    }

    public static void open(Context context) {
        String token = System.getProperty("signin.member", "");
        if (TextUtils.isEmpty(token)) {
            return;
        }
        DispSiteUrlParser urls = DispSiteUrlParser.getInstance();
        CookieUtil.setCookie(urls.getMobileWebDomain("6005"), "FS0=" + token);
        CookieUtil.setCookie(urls.getAppsDomain(), "LOGIN_YN=Y");
        UserInfoManager.asyncSetUserInfo(true, (loaded, user) -> {
            EventBus.get().send("LOGIN_COMPLETED");
            return null;
        });
    }
}
