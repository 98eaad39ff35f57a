/*
 * Wraps Play's update result so callers see only the availability code, the offered version code
 * and whether an update type is allowed. Each getter reads straight from the wrapped object.
 */
package unnamed;

/** The market's answer to an update check: availability (2 available), version and allowed update types. */
public final class AppUpdateInfo {
    private final com.google.android.play.core.appupdate.AppUpdateInfo info;

    /**
     * Package-private, so instances come only from AppUpdateManager's converted task.
     */
    AppUpdateInfo(com.google.android.play.core.appupdate.AppUpdateInfo info) {
        this.info = info;
    }

    public int updateAvailability() {
        return info.updateAvailability();
    }

    public int availableVersionCode() {
        return info.availableVersionCode();
    }

    public boolean isUpdateTypeAllowed(int updateType) {
        return info.isUpdateTypeAllowed(updateType);
    }
}
