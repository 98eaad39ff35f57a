/*
 * Records shown consent popups in AppPreferences, keyed by image path.
 */
package unnamed;

import android.text.TextUtils;

/** Consent popups already shown, by image. */
public final class OmniPopupChecker {
    private OmniPopupChecker() {
    }

    public static boolean isOmniPopup(String imagePath) {
        // A null or empty path always reads as unshown, and setOmniPopup never stores one.
        return !TextUtils.isEmpty(imagePath) && AppPreferences.getShownOmniPopups().contains(imagePath);
    }

    public static void setOmniPopup(String imagePath) {
        if (!TextUtils.isEmpty(imagePath)) {
            AppPreferences.addShownOmniPopup(imagePath);
        }
    }
}
