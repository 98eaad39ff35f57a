package unnamed

import android.os.Bundle

/**
 * Holds the landing parameters (deep link, push) that an external entry hands to the main
 * activity, until that activity has run them.
 */
class ActionQueue private constructor() {
    var bundle: Bundle? = null

    fun clear() {
        bundle = null
    }

    companion object {
        @JvmStatic
        val instance: ActionQueue = ActionQueue()
    }
}
