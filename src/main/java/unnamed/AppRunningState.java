package unnamed;

/** State of the running app that outside entries check. */
public class AppRunningState {
    /** True while the main screen lives. */
    public static boolean sIsAppRunning = false;
    /** True while the system's permission dialog is over the main screen. */
    public static boolean sIsShowingPermissionDialog = false;
    /** True while the main screen is out of sight (between its stop and start). */
    public static boolean wasInBackground = false;
}
