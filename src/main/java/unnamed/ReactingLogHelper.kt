/*
 * Wraps a LogBuilderHolder made from the root view and area code; every read of logBuilder asks
 * the holder again.
 */
package unnamed

import android.view.ViewGroup

/** The reacting log builder of the screen that holds [rootView], as a property. */
class ReactingLogHelper(rootView: ViewGroup, tareaCd: String) {
    private val holder = LogBuilderHolder(rootView, tareaCd)

    val logBuilder: ReactingLog.ReactingLogBuilder?
        get() = holder.getLogBuilder()
}
