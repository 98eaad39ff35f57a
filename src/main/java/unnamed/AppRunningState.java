package unnamed;

/** State of the running app that outside entries check. */
public class AppRunningState {
    /** True while the main screen lives. */
    public static boolean sIsAppRunning = false;
}
