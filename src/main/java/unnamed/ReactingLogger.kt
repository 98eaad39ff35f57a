/*
 * Writes tap and impression logs to Logger, one line per call, under the tags Reacting and
 * Impression. The event overload funnels into the first vararg overload, and so does the data
 * overload for its unit line. Their units therefore share one format: unit=text pairs joined with
 * commas. A null logData prints as empty.
 */
package unnamed

import com.analytics.reacting.dao.DtlInfo
import com.analytics.reacting.dao.ReactingData
import com.analytics.reacting.dao.ReactingEvent
import com.analytics.reacting.dao.ReactingLogData

/** Reacting (tap) logs with optional log data; the analytics server is not part of this build, so each goes to the log. */
object ReactingLogger {
    @JvmStatic
    fun sendReacting(action: String, logData: ReactingLogData?, vararg units: ReactingUnitText) {
        Logger.d("Reacting", "$action ${logData ?: ""} " + units.joinToString { "${it.unit}=${it.text}" })
    }

    /** A log with the detail of the filter chosen. */
    @JvmStatic
    fun sendReacting(action: String, logData: ReactingLogData?, detail: DtlInfo) {
        Logger.d("Reacting", "$action ${logData ?: ""} $detail")
    }

    /** A log with the unit tapped. */
    @JvmStatic
    fun sendReacting(action: String, logData: ReactingLogData?, data: ReactingData, vararg units: ReactingUnitText) {
        // The units go out first on their own line, and the data follows on a second line.
        sendReacting(action, logData, *units)
        Logger.d("Reacting", "$action $data")
    }

    @JvmStatic
    fun sendReacting(action: String, logData: ReactingLogData?, event: ReactingEvent?, vararg units: ReactingUnitText) {
        // The event becomes a leading unit named event; a null event prints as event=null.
        sendReacting(action, logData, ReactingUnitText("event", event?.toString()), *units)
    }

    /** An impression of a unit on the screen, logged once the screen is shown. */
    @JvmStatic
    fun enqueueImpression(screen: PresenterContext?, logData: ReactingLogData?) {
        Logger.d("Impression", "${screen?.javaClass?.simpleName} ${logData ?: ""}")
    }
}
