/*
 * A synchronized double-tap check over one static tap time shared by all callers.
 */
package unnamed;

import android.os.SystemClock;

/** Guards against a second tap arriving before the first one's work has started. */
public final class ClickUtils {
    private static final long INTERVAL_MS = 500;
    private static long lastClick;

    private ClickUtils() {
    }

    /** True when the previous tap was less than half a second ago (this tap is then to be ignored). */
    public static synchronized boolean checkDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean twice = now >= lastClick && now - lastClick < INTERVAL_MS;
        // Every tap updates lastClick, rejected ones too, so taps kept under 500 ms apart are all
        // rejected after the first.
        lastClick = now;
        return twice;
    }
}
