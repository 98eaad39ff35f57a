/*
 * Holds the member's chat profile in one process-wide instance and opens the chat pages by their
 * addresses on the chat domain. setMyProfile fills the profile that isTalkMember, getMbrIdText and
 * checkInvalidUser read. openTalk checks login before opening anything. The request methods either
 * ask the chat server for a token or ask for a count refresh.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.minolio.base.data.datastore.ssgtalk.ReqTalkActivationToken;
import com.minolio.base.data.datastore.DataStoreRequest;
import com.minolio.base.data.entity.ssgtalk.AccountDefaultInfoData;

/** The member's chat (talk) account and the chat screens. */
public final class TalkManager {
    private static final TalkManager INSTANCE = new TalkManager();
    /**
     * Null until setMyProfile is called, and null again if it is given null; isTalkMember tests
     * exactly this.
     */
    private AccountDefaultInfoData myProfile;
    private boolean pushSynced;

    public interface OpenTalkCallback {
        void onOpenTalk(boolean isOpenTalk);
    }

    public static TalkManager getInstance() {
        return INSTANCE;
    }

    public boolean isTalkMember() {
        return myProfile != null;
    }

    /** The chat member id, empty without a chat account. */
    public String getMbrIdText() {
        // A profile without a user id counts as a member but still yields "", so checkInvalidUser
        // reports it as invalid.
        return myProfile != null && myProfile.getUserId() != null ? myProfile.getUserId() : "";
    }

    public AccountDefaultInfoData getMyProfile() {
        return myProfile;
    }

    /** True when the chat account can't be shown: there is none, or it has no member id. */
    public boolean checkInvalidUser(Context context) {
        return TextUtils.isEmpty(getMbrIdText());
    }

    /** Opens the member's chat profile page. */
    public static void openTalkProfile() {
        UrlOpener.INSTANCE.openUrl(DispSiteUrlParser.getInstance().getTalkDomain() + "/talk/profile");
    }

    /** Opens the customer center's chat bot. */
    public static void openTalkCSBotChat() {
        UrlOpener.INSTANCE.openUrl(DispSiteUrlParser.getInstance().getTalkDomain() + "/talk/csbot");
    }

    public void setMyProfile(AccountDefaultInfoData profile) {
        myProfile = profile;
    }

    /** True once per run: the chat push setting is then synced with the account. */
    public boolean checkPushUpdate(Context context) {
        // The flag lives in the singleton, so only the first call in the process returns true and
        // every later call returns false.
        if (pushSynced) {
            return false;
        }
        pushSynced = true;
        return true;
    }

    public static void openTalk(OpenTalkCallback callback) {
        // Defaults to showing the login screen when the member is not signed in.
        openTalk(callback, true);
    }

    /** Opens the chat's main page for signed-in members; the callback hears whether it opened. */
    public static void openTalk(OpenTalkCallback callback, boolean showLogin) {
        // The callback gets the login state, so it hears false even when the login screen was
        // shown instead.
        boolean open = LoginChecker.isLogin();
        if (open) {
            UrlOpener.INSTANCE.openUrl(TalkUrlBuilder.getTalkMainUrl());
        } else if (showLogin) {
            NavigationHelper.showLoginScreen(com.minolio.base.SsgApplication.sActivityContext);
        }
        if (callback != null) {
            callback.onOpenTalk(open);
        }
    }

    /** Asks the chat server for the member's activation token; the callback gets the reply. */
    public static void requestAccountTokenAndProfile(ApiCallbacks.ResultCallback callback) {
        // The request is scoped by the site number of the top display mall.
        new ReqTalkActivationToken().send(new DataStoreRequest.SiteRequestConfig(
                DisplayMallHolder.getTopDisplayMall().getSiteNo()), callback);
    }

    /** Keeps the chat push setting of the account. */
    public static void requestPushSettingUpdate(boolean pushed) {
        Logger.d("Talk", "push setting " + pushed);
        // The count refresh is asked for only when an FCM token exists.
        if (!TextUtils.isEmpty(FcmTokenProvider.getNewFcmToken())) {
            CountRequester.getInstance().request("PUSH");
        }
    }
}
