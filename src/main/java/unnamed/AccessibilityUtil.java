/*
 * Sets a view's content description from a string resource or from text, and does nothing for a
 * null view.
 */
package unnamed;

import android.view.View;

/** What screen readers say for the app's views. */
public final class AccessibilityUtil {
    private AccessibilityUtil() {
    }

    public static void setContentDescription(View view, int textId) {
        if (view != null) {
            view.setContentDescription(view.getContext().getString(textId));
        }
    }

    public static void setContentDescription(View view, CharSequence text) {
        if (view != null) {
            view.setContentDescription(text);
        }
    }
}
