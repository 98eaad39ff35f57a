package unnamed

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
}
