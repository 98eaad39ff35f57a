package unnamed;

/** Process-wide state of the main activity, read by the external entry points. */
public final class AppRunningState {
    /** The main activity has been created and not yet finished. */
    public static boolean sIsAppRunning = false;
    public static boolean sIsShowingPermissionDialog = false;
    public static boolean wasInBackground = false;

    private AppRunningState() {
    }
}
