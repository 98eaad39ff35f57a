/*
 * Static shortcuts for toasts. showToast goes through ToastManager, while toast shows a short
 * toast directly, so ToastManager neither tracks nor cancels it.
 */
package unnamed;

import android.content.Context;

import com.minolio.base.SsgApplication;

/** Toasts shown for a given time (through {@link ToastManager}). */
public final class ToastUtil {
    private ToastUtil() {
    }

    public static void showToast(Context context, String message, int durationMillis) {
        ToastManager.getInstance().showToast(context, message, durationMillis);
    }

    /** A short toast over the current screen (or the application when none shows). */
    public static void toast(String message) {
        // The activity context is preferred, and the application context is used when no activity
        // is set.
        Context context = SsgApplication.sActivityContext != null ? SsgApplication.sActivityContext : SsgApplication.getContext();
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show();
    }
}
