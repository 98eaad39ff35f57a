/*
 * A second tap logger. The array and extra overloads spread their units into the vararg overload,
 * which writes the action and the units to Logger. Impressions are handed to ReactingLogger.
 */
package unnamed

import com.analytics.reacting.dao.LogExtra
import com.analytics.reacting.dao.ReactingLogData

/** Reacting (tap) logs; the analytics server is not part of this build, so each goes to the log. */
object ReactingLogger2 {
    @JvmStatic
    fun sendReacting(action: String, logData: ReactingLogData?, vararg units: ReactingUnitText) {
        Logger.d("Reacting", "$action " + units.joinToString { "${it.unit}=${it.text}" })
    }

    @JvmStatic
    @JvmName("sendReactingArray")
    fun sendReacting(action: String, logData: ReactingLogData?, units: Array<ReactingUnitText>) {
        sendReacting(action, logData, *units)
    }

    /** A tap log about a keyword or a detail beside the area's units. */
    @JvmStatic
    fun sendReacting(action: String, logData: ReactingLogData?, extra: LogExtra?, units: Array<ReactingUnitText>) {
        // The extra goes in front of the units as a unit named extra.
        sendReacting(action, logData, ReactingUnitText("extra", extra?.toString()), *units)
    }

    /** An impression of a unit of the screen. */
    @JvmStatic
    fun enqueueImpression(screen: Any, logData: ReactingLogData?) {
        // A screen that is not a PresenterContext is passed on as null.
        ReactingLogger.enqueueImpression(screen as? PresenterContext, logData)
    }
}
