package unnamed;

import android.content.Context;

/** Toasts shown for a given time (through {@link ToastManager}). */
public final class ToastUtil {
    private ToastUtil() {
    }

    public static void showToast(Context context, String message, int durationMillis) {
        ToastManager.getInstance().showToast(context, message, durationMillis);
    }
}
