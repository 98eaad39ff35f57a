/*
 * Helps decide when popups may show. It compares a stored closed day with today's yyyyMMdd string,
 * and checks whether now falls inside a start–end window.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Popups that can be closed for the rest of a day. */
public final class TodayPopupChecker {
    private TodayPopupChecker() {
    }

    public static String today() {
        // Locale.US keeps the digits ASCII whatever the device locale, so stored days compare as
        // plain strings; the device's time zone decides the day.
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    /** True when the popups may show today: they were not closed today (closedDay, yyyyMMdd). */
    public static boolean isJustForToday(String closedDay) {
        return !today().equals(closedDay);
    }

    /** True when now lies between start and end (inclusive), both in the given pattern. */
    public static boolean checkTimeWithCurTime(String start, String end, String pattern) {
        // A missing bound means false, and so does text that does not fit pattern (caught below).
        if (start == null || end == null) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        try {
            Date from = format.parse(start);
            Date to = format.parse(end);
            Date now = new Date();
            // Both bounds are inclusive, and a start after the end leaves no time inside the
            // window.
            return from != null && to != null && !now.before(from) && !now.after(to);
        } catch (java.text.ParseException e) {
            return false;
        }
    }
}
