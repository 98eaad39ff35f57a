package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * App settings kept in one SharedPreferences file of the application context.
 */
public final class AppPreferences {
    private static final String FILE = "app_preferences";
    private static final String KEY_SERVER_BASE_URL = "server_base_url";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_APP_VERSION = "app_version";
    private static final String KEY_API_MONITORING = "api_monitoring";
    private static final String KEY_IMAGE_MONITORING = "image_monitoring";
    private static final String KEY_SERVICE_FLOATING = "service_floating";

    private AppPreferences() {
    }

    private static SharedPreferences prefs() {
        return application().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** The application of this process, which the framework sets up before any component. */
    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application", e);
        }
    }

    static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    private static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    /**
     * When set (e.g. "http://127.0.0.1:8080"), every server domain is this one base URL, whatever
     * the server mode; empty or null restores the mode's domains.
     */
    public static String getServerBaseUrl() {
        return prefs().getString(KEY_SERVER_BASE_URL, "");
    }

    public static void setServerBaseUrl(String baseUrl) {
        prefs().edit().putString(KEY_SERVER_BASE_URL, baseUrl).commit();
    }

    /** A random id made on first use and kept from then on. */
    public static synchronized String getDeviceId() {
        String id = prefs().getString(KEY_DEVICE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs().edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }

    /** The version code stored at the last start, or -1 before the first one stored it. */
    public static int getAppVersion() {
        return prefs().getInt(KEY_APP_VERSION, -1);
    }

    public static void setAppVersion(int versionCode) {
        prefs().edit().putInt(KEY_APP_VERSION, versionCode).apply();
    }

    /** "Y" until a start has stored the app version, "N" after. */
    public static String getFirstYn() {
        return getAppVersion() < 0 ? "Y" : "N";
    }

    public static boolean isApiMonitoring() {
        return getBoolean(KEY_API_MONITORING, false);
    }

    public static void setApiMonitoring(boolean on) {
        putBoolean(KEY_API_MONITORING, on);
    }

    public static boolean isImageMonitoring() {
        return getBoolean(KEY_IMAGE_MONITORING, false);
    }

    public static void setImageMonitoring(boolean on) {
        putBoolean(KEY_IMAGE_MONITORING, on);
    }

    public static void setServiceFloating(boolean on) {
        putBoolean(KEY_SERVICE_FLOATING, on);
    }
}
