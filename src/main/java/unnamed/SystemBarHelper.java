/*
 * Sets the current activity's status bar colour and icon shade, taking the activity from a static
 * field of the application class. The one-argument form always applies a white bar with dark
 * icons. The two-argument form takes a hex colour and an icon type.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

import com.minolio.base.SsgApplication;

/** The status bar's colours per mall. */
public final class SystemBarHelper {
    private SystemBarHelper() {
    }

    /** A light status bar with dark icons, the theme of every mall of this build. */
    public static void setSystemBarTheme(String siteNo) {
        // With no current activity, the method returns without changing anything.
        Activity activity = SsgApplication.sActivityContext;
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        // The colour is fixed here, whatever siteNo is passed.
        window.setStatusBarColor(Color.WHITE);
        View decor = window.getDecorView();
        // OR-ing keeps the other visibility flags the decor already has.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** A status bar in bgColor ("#RRGGBB"), with light icons for iconType "WHITE" and dark ones otherwise. */
    public static void setSystemBarTheme(String bgColor, String iconType) {
        Activity activity = SsgApplication.sActivityContext;
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        // White is passed to toColorIntSafe as the fallback colour.
        window.setStatusBarColor(ColorUtils.toColorIntSafe(bgColor, Color.WHITE));
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Clearing the light flag gives light icons. Any iconType other than "WHITE", null
        // included, sets the flag for dark icons.
        decor.setSystemUiVisibility("WHITE".equals(iconType) ? flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
