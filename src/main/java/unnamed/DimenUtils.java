/*
 * Converts dp to pixels at a context's density, and reads the sizes of the screen, the bars and
 * views in pixels.
 */
package unnamed;

import android.content.Context;

/** Conversions between density-independent and screen pixels. */
public final class DimenUtils {
    private DimenUtils() {
    }

    /** The dp value in pixels at the context's density, rounded. */
    public static int dpToPx(Context context, int dp) {
        // At density 2.625, 3 dp is 7.875 pixels, which rounds to 8.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The dp value in pixels at the context's density, unrounded. */
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /** The height of the status bar, or 0 where the system names none. */
    public static int getStatusBarHeight(Context context) {
        // The id is looked up by name among the platform's own resources; a null context or an
        // unknown name gives id 0.
        int id = context == null ? 0 : context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
    }

    /** The height of the theme's action bar, or 0 when the theme names none. */
    public static int getActionBarHeight(Context context) {
        android.util.TypedValue value = new android.util.TypedValue();
        // resolveAttribute with true follows references to the final value, which is then scaled
        // by the display metrics.
        if (context == null || !context.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            return 0;
        }
        return android.util.TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
    }

    public static int getDisplayWidth(Context context) {
        // The width in pixels from these resources' display metrics, which follows the current
        // orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The view's bounds on the screen. */
    public static android.graphics.Rect getLocationOnScreen(android.view.View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // A view at (40, 200) that is 100 by 50 pixels gives the rect (40, 200, 140, 250).
        return new android.graphics.Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    /** The display's height in pixels. */
    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
