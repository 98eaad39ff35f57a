package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Popups that can be closed for the rest of a day. */
public final class TodayPopupChecker {
    private TodayPopupChecker() {
    }

    public static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    /** True when the popups may show today: they were not closed today (closedDay, yyyyMMdd). */
    public static boolean isJustForToday(String closedDay) {
        return !today().equals(closedDay);
    }
}
