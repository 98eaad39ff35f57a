package unnamed

import com.analytics.reacting.dao.ReactingEvent
import com.analytics.reacting.dao.ReactingLogData

/** Reacting (tap) logs with optional log data; the analytics server is not part of this build, so each goes to the log. */
object ReactingLogger {
    @JvmStatic
    fun sendReacting(action: String, logData: ReactingLogData?, vararg units: ReactingUnitText) {
        Logger.d("Reacting", "$action ${logData ?: ""} " + units.joinToString { "${it.unit}=${it.text}" })
    }

    @JvmStatic
    fun sendReacting(action: String, logData: ReactingLogData?, event: ReactingEvent?, vararg units: ReactingUnitText) {
        sendReacting(action, logData, ReactingUnitText("event", event?.toString()), *units)
    }

    /** An impression of a unit on the screen, logged once the screen is shown. */
    @JvmStatic
    fun enqueueImpression(screen: PresenterContext?, logData: ReactingLogData?) {
        Logger.d("Impression", "${screen?.javaClass?.simpleName} ${logData ?: ""}")
    }
}
