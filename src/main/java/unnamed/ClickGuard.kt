/*
 * Keeps one process-wide time of the last accepted tap.
 */
package unnamed

import android.os.SystemClock

/** Drops a second tap that follows the previous one too closely. */
object ClickGuard {
    private const val INTERVAL_MS = 500L
    private var lastClick = 0L

    /** True when this tap came within the interval of the last accepted one. */
    @JvmStatic
    fun checkDoubleClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // A rejected tap does not move lastClick, so rapid taps pass one every 500 ms.
        if (lastClick != 0L && now - lastClick < INTERVAL_MS) return true
        lastClick = now
        return false
    }
}
