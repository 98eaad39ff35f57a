package unnamed

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

object DateUtils {
    /** True when now lies between start and end (both read with the pattern); false when either can't be read. */
    @JvmStatic
    fun checkTimeWithCurTime(start: String?, end: String?, pattern: String): Boolean {
        if (start.isNullOrEmpty() || end.isNullOrEmpty()) return false
        val format = SimpleDateFormat(pattern, Locale.KOREA)
        return try {
            val now = System.currentTimeMillis()
            val from = format.parse(start)?.time ?: return false
            val to = format.parse(end)?.time ?: return false
            now in from..to
        } catch (e: ParseException) {
            false
        }
    }
}
