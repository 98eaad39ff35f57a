/*
 * Date checks for timed popups: the window test is passed on to TodayPopupChecker, and
 * isJustForToday compares the saved time with now strictly, so a time equal to now still counts as
 * today.
 */
package unnamed

object DateUtils {
    /** True when now lies between start and end (both read with the pattern); false when either can't be read. */
    @JvmStatic
    fun checkTimeWithCurTime(start: String?, end: String?, pattern: String): Boolean =
        TodayPopupChecker.checkTimeWithCurTime(start, end, pattern)

    /** True when the day that the time (a saved "until" of today's end) closed has passed. */
    @JvmStatic
    fun isJustForToday(until: Long): Boolean = System.currentTimeMillis() > until
}
