/*
 * Keeps the signed-in state through static calls. asyncSetUserInfo asks for the launch data of the
 * top mall's site, then stores its user and gift link in CommonMenuManager before calling back.
 * asyncLogout removes the sign-in cookies through LoginChecker, clears the user and broadcasts
 * LOGOUT_COMPLETED. isLogin only asks LoginChecker, and release clears the stored user but leaves
 * every cookie in place.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.minolio.base.data.datastore.DataStoreRequest;
import com.minolio.base.data.datastore.ReqInfo1;
import com.minolio.base.data.entity.LaunchInfo1;
import com.minolio.base.data.entity.common.GetCommonData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The signed-in user's information, kept in the app's preferences. */
public class UserInfoManager {
    private static final String NAME = "user_info";

    /**
     * This field is static, is shared by every caller and stays null until initialize runs.
     */
    private static SharedPreferences prefs;

    public static void initialize(Context context) {
        // The application context is used so that the stored preferences do not hold on to an
        // activity.
        prefs = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Loads the signed-in user's information again (the launch data's user) and keeps it; the
     * callback hears whether it loaded, with the user or the failure.
     */
    public static void asyncSetUserInfo(boolean force, Function2<Boolean, Object, Unit> callback) {
        // The request names the site of whichever mall is on top when the call is made.
        new ReqInfo1().send(new DataStoreRequest.SiteRequestConfig(DisplayMallHolder.getTopDisplayMall().getSiteNo()),
                new ApiCallbacks.ResultCallback<ReqInfo1, GetCommonData<LaunchInfo1>>() {
                    @Override
                    public void onResultSuccess(boolean fromCache, ReqInfo1 request, GetCommonData<LaunchInfo1> data) {
                        // A null body or null data clears the user and the gift link rather than
                        // keeping the old ones; the callback then gets false and null.
                        LaunchInfo1 info = data != null ? data.getData() : null;
                        CommonMenuManager.setUserInfo(info != null ? info.getUser() : null);
                        CommonMenuManager.setGiftWebLinkUrl(info != null ? info.getGiftWebLinkUrl() : null);
                        // The flag is true as soon as launch data arrives, even when its user is
                        // null.
                        callback.invoke(info != null, info != null ? info.getUser() : null);
                    }

                    @Override
                    public boolean onResultError(ReqInfo1 request, GetCommonData<LaunchInfo1> data) {
                        // On error the second argument is the server message rather than a user,
                        // so a caller has to check the flag first.
                        callback.invoke(false, data != null ? data.getMsg() : null);
                        return true;
                    }
                });
    }

    /**
     * Signs the user out: drops the sign-in cookies and the user, tells the app (LOGOUT_COMPLETED,
     * with the page to go to), then runs onDone.
     */
    public static void asyncLogout(String returnUrl, Function0<Unit> onDone) {
        LoginChecker.removeAuthSessionCookies();
        LoginChecker.removeAllSnsCookies();
        LoginChecker.removeLoginCookies();
        // The user is cleared after the cookies and before the event, so listeners to
        // LOGOUT_COMPLETED already find no user.
        CommonMenuManager.setUserInfo(null);
        EventBus.get().send("LOGOUT_COMPLETED", returnUrl);
        onDone.invoke();
    }

    /** As {@link #asyncLogout(String, Function0)}; onLoggedOut runs last, once the user is gone. */
    public static void asyncLogout(String returnUrl, Function0<Unit> onDone, Function0<Unit> onLoggedOut) {
        asyncLogout(returnUrl, onDone);
        // onLoggedOut runs only after the first overload, including its onDone, has returned.
        onLoggedOut.invoke();
    }

    /** Forgets the user when the app finishes. */
    public static void release() {
        CommonMenuManager.setUserInfo(null);
    }

    /** Whether a user is signed in, by the sign-in cookie (see LoginChecker). */
    public static boolean isLogin() {
        return LoginChecker.isLogin();
    }
}
