/*
 * Pairs presses by time across the whole app, keeping one shared timestamp.
 */
package unnamed;

import android.os.SystemClock;

/** Tells a second press that comes soon after the first from a lone one. */
public final class DoubleClickChecker {
    /** The exit toast's time: a second back press within it leaves the app. */
    public static final long APP_FINISH_INTERVAL = 2500;
    /**
     * -1 marks that no press is waiting.
     */
    private static long lastAppFinishClick = -1;

    private DoubleClickChecker() {
    }

    /** True when the previous call came within APP_FINISH_INTERVAL; each call starts a new wait. */
    public static synchronized boolean checkAppFinishDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean second = lastAppFinishClick >= 0 && now - lastAppFinishClick <= APP_FINISH_INTERVAL;
        // A matched pair resets the wait, so presses at 0, 2000 and 3000 ms give false, true,
        // false.
        lastAppFinishClick = second ? -1 : now;
        return second;
    }
}
