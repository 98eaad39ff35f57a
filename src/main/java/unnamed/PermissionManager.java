/*
 * Asks the system only for the permissions not yet held, and sets the shared running-state flag
 * while the dialog shows. It also logs the results that callers pass on afterwards.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/** Runtime permission requests of the app. */
public final class PermissionManager {
    private PermissionManager() {
    }

    /** Asks for those of the permissions not yet granted. */
    public static void requestPermissions(Activity activity, int requestCode, String[] permissions) {
        // Each permission is checked in turn, and granted ones are dropped, so the dialog lists
        // only what is missing.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When everything is already granted, no dialog is requested and the flag is left as it
        // was.
        if (!missing.isEmpty()) {
            AppRunningState.sIsShowingPermissionDialog = true;
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
    }

    public static void onPermissionsGranted(int requestCode, List<String> permissions) {
        Logger.d("Permission", requestCode + " granted " + permissions);
    }

    public static void onPermissionsDenied(int requestCode, List<String> permissions) {
        Logger.d("Permission", requestCode + " denied " + permissions);
    }
}
