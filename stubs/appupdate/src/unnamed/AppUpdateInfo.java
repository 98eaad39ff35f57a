package unnamed;

/**
 * Stand-in for the app market's update check result (see AppUpdateManager): whether an update is
 * available (1 no, 2 yes), at which version code, and which update kinds (0 flexible, 1
 * immediate) are allowed; the stand-in allows none.
 */
public final class AppUpdateInfo {
    public static final int UPDATE_NOT_AVAILABLE = 1;

    private final int updateAvailability;
    private final int availableVersionCode;

    public AppUpdateInfo(int updateAvailability, int availableVersionCode) {
        this.updateAvailability = updateAvailability;
        this.availableVersionCode = availableVersionCode;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public int availableVersionCode() {
        return availableVersionCode;
    }

    public boolean isUpdateTypeAllowed(int updateType) {
        return false;
    }
}
