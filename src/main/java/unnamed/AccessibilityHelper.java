package unnamed;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

/** The system's accessibility state. */
public final class AccessibilityHelper {
    private AccessibilityHelper() {
    }

    /** True while a screen reader (touch exploration) runs. */
    public static boolean checkAccessibilityPermissions(Context context) {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager != null && manager.isEnabled() && manager.isTouchExplorationEnabled();
    }

    /** Sets what a screen reader reads for the view. */
    public static void setContentDescription(android.view.View view, CharSequence description) {
        view.setContentDescription(description);
    }
}
