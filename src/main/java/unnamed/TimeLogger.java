/*
 * Debug-logs a message prefixed with the current time in milliseconds.
 */
package unnamed;

/** Timing logs of the start, verbose level. */
public final class TimeLogger {
    private TimeLogger() {
    }

    public static void v(String tag, String msg) {
        Logger.d(tag, System.currentTimeMillis() + " " + msg);
    }
}
