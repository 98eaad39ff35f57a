package unnamed;

/** Switches of the API call log. */
public class ApiLogger {
    /** Logs each API call; release builds turn it off. */
    public static boolean DEBUG = true;
    /** Keeps the calls for the admin API monitor. */
    public static boolean CAPTURE = false;
}
