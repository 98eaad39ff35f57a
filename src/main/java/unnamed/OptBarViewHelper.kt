/*
 * Builds one reacting log per option bar action from fixed screen and site values.
 */
package unnamed

import com.analytics.reacting.dao.ReactingLogData

/** The option bar's logging: each tap log carries the bar's screen and area and the detail given. */
open class OptBarViewHelper(private val screenCd: String?, private val siteNo: String?) {
    fun sendReacting(action: String, dtlInfo: ReactingLogData.DtlInfo?) {
        ReactingLogger.sendReacting(action, ReactingLogData(screenCd, TAREA_CD, siteNo, dtlInfo))
    }

    companion object {
        /**
         * Area code that every log from this helper carries.
         */
        const val TAREA_CD = "00060_000000001"
    }
}
