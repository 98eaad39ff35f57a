/*
 * Builds chat page addresses on the chat domain; the room address adds the userId and cnsltBllNo
 * query parameters.
 */
package unnamed;

import android.net.Uri;

/** Addresses of the chat pages. */
public final class TalkUrlBuilder {
    private TalkUrlBuilder() {
    }

    public static String getTalkMainUrl() {
        return DispSiteUrlParser.getInstance().getTalkDomain() + "/talk/main";
    }

    /** The chat of a consultation (user, bill number). */
    public static String getTalkWebPageUrl(String userId, String consultNo) {
        // Uri.Builder percent-encodes each value, so ids that contain spaces or ampersands stay
        // single parameters.
        return Uri.parse(DispSiteUrlParser.getInstance().getTalkDomain() + "/talk/room").buildUpon()
                .appendQueryParameter("userId", userId)
                .appendQueryParameter("cnsltBllNo", consultNo)
                .build().toString();
    }
}
