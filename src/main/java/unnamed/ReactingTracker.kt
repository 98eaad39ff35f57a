/*
 * Routes tap logs: calls with no units go to ReactingLogger, which logs an empty unit list, and
 * calls with units go to ReactingLogger2.
 */
package unnamed

import com.analytics.reacting.dao.ReactingLogData

/** Sends a reacting (tap) log of an action. */
object ReactingTracker {
    @JvmStatic
    fun sendReacting(action: String, logData: ReactingLogData?) {
        ReactingLogger.sendReacting(action, logData)
    }

    @JvmStatic
    fun sendReacting(action: String, logData: ReactingLogData?, vararg units: ReactingUnitText) {
        ReactingLogger2.sendReacting(action, logData, *units)
    }
}
