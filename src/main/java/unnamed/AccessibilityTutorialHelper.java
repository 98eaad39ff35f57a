/*
 * Opens MainTutorialFragment as an always-on-top screen at most once per process. A static flag
 * blocks later calls. A tutorial already in the stack also blocks the call, but without setting
 * the flag, so a later call can still show it.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.minolio.base.presentation.common.popup.fullpopup.MainTutorialFragment;

/** The main screen's guide, shown to screen reader users once. */
public final class AccessibilityTutorialHelper {
    private static boolean shown;

    private AccessibilityTutorialHelper() {
    }

    public static void showAccessibilityTutorial(FragmentActivity activity) {
        if (shown || NavigationHelper.isExistInStack(MainTutorialFragment.class)) {
            return;
        }
        shown = true;
        NavigationHelper.addAlwaysOnTopScreen(activity, MainTutorialFragment.newInstance(DisplayMallHolder.getPackageMall()));
    }
}
