/*
 * Static helpers over the system AccessibilityManager and view accessibility. They check for a
 * running screen reader, speak an announcement, and set a view's description and checkable state.
 * Each call fetches the manager from the given context, and a missing manager counts as
 * accessibility being off.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/** The system's accessibility state. */
public final class AccessibilityHelper {
    private AccessibilityHelper() {
    }

    /** True while a screen reader (touch exploration) runs. */
    public static boolean checkAccessibilityPermissions(Context context) {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // Accessibility being enabled is not enough; touch exploration must also be on.
        return manager != null && manager.isEnabled() && manager.isTouchExplorationEnabled();
    }

    /** Has a running screen reader read the text out. */
    public static void sendAccessibilityEvent(Context context, CharSequence text) {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // With accessibility off the announcement is skipped, because the manager throws when
        // asked to send an event while disabled.
        if (manager == null || !manager.isEnabled()) {
            return;
        }
        // An announcement carries its words in the event's text list rather than coming from a
        // view.
        android.view.accessibility.AccessibilityEvent event = android.view.accessibility.AccessibilityEvent.obtain(
                android.view.accessibility.AccessibilityEvent.TYPE_ANNOUNCEMENT);
        event.getText().add(text);
        manager.sendAccessibilityEvent(event);
    }

    /** Sets what a screen reader reads for the view. */
    public static void setContentDescription(android.view.View view, CharSequence description) {
        view.setContentDescription(description);
    }

    /** Sets what a screen reader reads for the view and the state it announces with it. */
    public static void setAccessibility(View view, CharSequence description, AccessibilityState state) {
        view.setContentDescription(description);
        // Replaces any accessibility delegate the view had before.
        ViewCompat.setAccessibilityDelegate(view, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                // super fills in the node's base info first, so the checkable flags set afterwards
                // are not overwritten.
                super.onInitializeAccessibilityNodeInfo(host, info);
                // Only a Toggle makes the node checkable; any other state, or null, leaves the
                // node as the view reports it.
                if (state instanceof AccessibilityState.Toggle) {
                    info.setCheckable(true);
                    info.setChecked(((AccessibilityState.Toggle) state).isChecked());
                }
            }
        });
    }
}
