/*
 * Drops popups whose unique key the user has hidden, as saved in preferences, and can narrow the
 * rest to one promotion key.
 */
package unnamed;

import android.text.TextUtils;

import com.minolio.base.data.entity.MainPopupItem;

import java.util.ArrayList;
import java.util.Set;

/** Filters popups by their keys. */
public final class PopupKeyChecker {
    private PopupKeyChecker() {
    }

    /** The popups not closed for good; null for null. */
    public static ArrayList<MainPopupItem> checkPopupKey(ArrayList<? extends MainPopupItem> popups) {
        if (popups == null) {
            return null;
        }
        Set<String> hidden = AppPreferences.getHiddenPopupKeys();
        ArrayList<MainPopupItem> shown = new ArrayList<>();
        for (MainPopupItem popup : popups) {
            // A popup with no key is always kept, since it cannot match a hidden key.
            if (TextUtils.isEmpty(popup.getUniqkey()) || !hidden.contains(popup.getUniqkey())) {
                shown.add(popup);
            }
        }
        return shown;
    }

    /** Of those, the popups of the promotion key (their unique key). */
    public static ArrayList<MainPopupItem> checkPopupKey(ArrayList<? extends MainPopupItem> popups, String promotionKey) {
        ArrayList<MainPopupItem> open = checkPopupKey(popups);
        // No promotion key means no narrowing, so every open popup comes back.
        if (open == null || TextUtils.isEmpty(promotionKey)) {
            return open;
        }
        ArrayList<MainPopupItem> matching = new ArrayList<>();
        for (MainPopupItem popup : open) {
            // Only exact matches count: with key "A", popups keyed "A" stay, while those keyed "a"
            // or with no key are dropped.
            if (promotionKey.equals(popup.getUniqkey())) {
                matching.add(popup);
            }
        }
        return matching;
    }
}
