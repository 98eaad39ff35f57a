/*
 * A single process-wide holder of one Bundle: setting it replaces the last one, and clear empties
 * it.
 */
package unnamed

import android.os.Bundle

/** The action that an outside entry (deep link, notification) leaves for the main screen. */
class ActionQueue private constructor() {
    var bundle: Bundle? = null

    fun clear() {
        bundle = null
    }

    companion object {
        @JvmStatic
        val instance = ActionQueue()
    }
}
