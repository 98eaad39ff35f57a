/*
 * Opens the chat profile edit page by its address on the chat domain, through UrlOpener; the class
 * has no instances.
 */
package unnamed;

import android.content.Context;

/** Opens the chat (talk) pages. */
public final class TalkNavigator {
    private TalkNavigator() {
    }

    /** The page where the member edits the chat profile. */
    public static void talkSettingProfileModifyFragment(Context context) {
        UrlOpener.INSTANCE.openUrl(DispSiteUrlParser.getInstance().getTalkDomain() + "/talk/profile/modify");
    }
}
