package unnamed

import com.analytics.reacting.dao.ReactingLogData

/** Reacting (tap) logs with optional log data; the analytics server is not part of this build, so each goes to the log. */
object ReactingLogger {
    @JvmStatic
    fun sendReacting(action: String, logData: ReactingLogData?, vararg units: ReactingUnitText) {
        Logger.d("Reacting", "$action ${logData ?: ""} " + units.joinToString { "${it.unit}=${it.text}" })
    }
}
