/*
 * Builds Play's update manager from a context and converts its update-info task into this
 * package's AppUpdateInfo wrapper, so callers never handle the library's own info type.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

/** The app market's in-app update check, over Play's app-update library. */
public final class AppUpdateManager {
    private final com.google.android.play.core.appupdate.AppUpdateManager manager;

    private AppUpdateManager(com.google.android.play.core.appupdate.AppUpdateManager manager) {
        this.manager = manager;
    }

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager(AppUpdateManagerFactory.create(context));
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        // continueWith runs once the check has ended. getResult rethrows a failed check's
        // exception, so a failed check gives a failed task rather than a wrapper around nothing.
        return manager.getAppUpdateInfo().continueWith(task -> new AppUpdateInfo(task.getResult()));
    }
}
