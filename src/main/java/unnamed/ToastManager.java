/*
 * Shows toasts through one process-wide instance that keeps the latest toast. It cancels that
 * toast before the next one shows, so only one is on screen at a time.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** The app's toasts: one at a time, each shown for the time given. */
public final class ToastManager {
    private static final ToastManager INSTANCE = new ToastManager();
    private Toast current;

    public static ToastManager getInstance() {
        return INSTANCE;
    }

    public void showToast(Context context, int messageId, long durationMillis) {
        if (context != null) {
            showToast(context, context.getString(messageId), durationMillis);
        }
    }

    public void showToast(Context context, String message, long durationMillis) {
        if (context == null) {
            return;
        }
        if (current != null) {
            current.cancel();
        }
        // Toast offers only two lengths, so LONG is used above 2000ms and the delayed cancel cuts
        // the toast to the exact time. For example, 1500 gives SHORT, closed at 1.5s.
        final Toast toast = Toast.makeText(context, message, durationMillis > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        current = toast;
        toast.show();
        // The timer cancels this toast, not current, so it cannot close a toast shown after it;
        // the main looper runs the cancel on the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(toast::cancel, durationMillis);
    }
}
