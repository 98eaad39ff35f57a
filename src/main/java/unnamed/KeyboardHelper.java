/*
 * Wraps InputMethodManager. show and hide take a view and report through a ResultReceiver,
 * hide(Activity) closes the keyboard from whatever has focus, and isKeyboardOpen reads the actual
 * IME insets. isShown only remembers the last show or hide request, so it can differ from what is
 * on screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.ResultReceiver;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/** The soft keyboard of an activity's window. */
public final class KeyboardHelper {
    /** Whether the last request of show or hide asked for the keyboard. */
    private static boolean sShown;

    private KeyboardHelper() {
    }

    /** Focuses the view and asks for the keyboard for it; the receiver hears what the IME did. */
    public static void show(Context context, View view, ResultReceiver receiver) {
        // A null context or view makes the call do nothing.
        InputMethodManager imm = context == null || view == null ? null
                : (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            view.requestFocus();
            // showSoftInput returns whether the request was accepted, not whether the keyboard
            // became visible; SHOW_IMPLICIT marks the request as not explicitly asked for by the
            // user.
            sShown = imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT, receiver);
        }
    }

    public static void hide(Context context, View view, ResultReceiver receiver) {
        InputMethodManager imm = context == null || view == null ? null
                : (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0, receiver);
            // Cleared whatever hideSoftInputFromWindow reports.
            sShown = false;
        }
    }

    public static boolean isShown() {
        return sShown;
    }

    public static boolean isKeyboardOpen(Activity activity) {
        if (activity == null) {
            return false;
        }
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(activity.getWindow().getDecorView());
        // False when the decor view has no insets yet, such as before it is attached.
        return insets != null && insets.isVisible(WindowInsetsCompat.Type.ime());
    }

    public static void hide(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        // Every view of the window gives the same window token, so the decor view stands in when
        // nothing has focus.
        View target = focus != null ? focus : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }
}
