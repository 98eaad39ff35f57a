/*
 * Builds a tap log detail whose type is always "text".
 */
package unnamed

import com.analytics.reacting.dao.ReactingLogData

/** The detail of an option bar tap log: the text of what was tapped (label) and its value. */
object DtlInfoUtil {
    @JvmStatic
    fun getDefaultDtlInfo(label: String? = null, unitTextValue: String? = null): ReactingLogData.DtlInfo =
        ReactingLogData.DtlInfo("text", label, unitTextValue)
}

/**
 * Lets Kotlin callers skip the object name.
 */
fun getDefaultDtlInfo(label: String? = null, unitTextValue: String? = null): ReactingLogData.DtlInfo =
    DtlInfoUtil.getDefaultDtlInfo(label, unitTextValue)
