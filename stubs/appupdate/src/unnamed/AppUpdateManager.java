package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for the app market's in-app update service, which this host does not have. It asks
 * nothing: every check answers that no update is available, at the installed version.
 */
public final class AppUpdateManager {
    private AppUpdateManager() {
    }

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager();
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return Tasks.forResult(new AppUpdateInfo(AppUpdateInfo.UPDATE_NOT_AVAILABLE, AppInfo.getVersionCode()));
    }
}
