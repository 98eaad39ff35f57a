/*
 * Reads the installed app's PackageInfo anew on every call and the carrier name from
 * TelephonyManager. Each getter gives a fallback (0 or "") instead of null.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.minolio.base.SsgApplication;

/** The installed app's version and the device's carrier. */
public final class AppInfo {
    private AppInfo() {
    }

    private static PackageInfo packageInfo() {
        Context context = SsgApplication.getContext();
        try {
            // Flag 0 asks for no extra fields; a missing package yields null, which the getters
            // turn into their fallbacks.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getVersionCode() {
        PackageInfo info = packageInfo();
        // The long version code is cast to int, which keeps only its low 32 bits.
        return info != null ? (int) info.getLongVersionCode() : 0;
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        return info != null && info.versionName != null ? info.versionName : "";
    }

    /** The name of the mobile network the device is on, "" without one. */
    public static String getNetworkOperatorName() {
        TelephonyManager tm = (TelephonyManager) SsgApplication.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        String name = tm == null ? null : tm.getNetworkOperatorName();
        return name == null ? "" : name;
    }
}
