/*
 * Stores app settings in one private SharedPreferences file through static getters and setters;
 * prefs() finds the process's application itself on every call, so no caller needs a Context. A
 * read of a key never written returns the default named in that getter: false for most toggles,
 * but true, 0, -1, "" or null for some. Writes use apply, which changes memory at once and saves
 * to disk later; setServerBaseUrl alone uses commit. Some keys are shared across methods: reset
 * clears the stack and the pause time, resetEMorningPopup clears the e-morning popup time, and
 * getFirstYn comes from the stored app version.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.Arrays;
import java.util.UUID;

/**
 * App settings kept in one SharedPreferences file of the application context.
 */
public final class AppPreferences {
    /**
     * Changing this name makes every install start over with empty settings, since the old file
     * would no longer be read.
     */
    private static final String FILE = "app_preferences";
    private static final String KEY_SERVER_BASE_URL = "server_base_url";
    /**
     * Holds the UUID that getDeviceId makes on first use.
     */
    private static final String KEY_DEVICE_ID = "device_id";
    /**
     * Absent until setAppVersion runs; until then getAppVersion reads -1 and getFirstYn "Y".
     */
    private static final String KEY_APP_VERSION = "app_version";
    /**
     * The stack is kept as one string, its entries joined by STACK_SEPARATOR.
     */
    private static final String KEY_STACK_INFO = "stack_info";
    /**
     * Becomes true on the first willShowMainTutorial call, and nothing in this class sets it back.
     */
    private static final String KEY_MAIN_TUTORIAL_SHOWN = "main_tutorial_shown";
    /**
     * Stack entries must not contain a newline, since one that did would come back from
     * getStackInfo as two entries.
     */
    private static final String STACK_SEPARATOR = "\n";

    private AppPreferences() {
    }

    /**
     * Looked up on each call; the framework keeps one instance per file name, so every method
     * shares the same in-memory map.
     */
    private static SharedPreferences prefs() {
        return application().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** The application of this process, which the framework sets up before any component. */
    private static Context application() {
        try {
            // Reflection on ActivityThread.currentApplication() lets this class work without a
            // Context parameter; any reflective failure is rethrown as IllegalStateException with
            // the cause attached.
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application", e);
        }
    }

    /**
     * Package-private access for a caller's own key and default, stored in the same file as the
     * named settings.
     */
    static long getLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    static void setLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    /**
     * AppFlags.getFlag reads its "flag_" keys through this.
     */
    static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    /**
     * When set (e.g. "http://127.0.0.1:8080"), every server domain is this one base URL, whatever
     * the server mode; empty or null restores the mode's domains.
     */
    public static String getServerBaseUrl() {
        // The default "" stands for no stored override.
        return prefs().getString(KEY_SERVER_BASE_URL, "");
    }

    public static void setServerBaseUrl(String baseUrl) {
        // commit saves to disk before returning, unlike the other setters' apply. A null baseUrl
        // removes the key, so the getter then returns "" again.
        prefs().edit().putString(KEY_SERVER_BASE_URL, baseUrl).commit();
    }

    /** A random id made on first use and kept from then on. */
    public static synchronized String getDeviceId() {
        // synchronized keeps two threads from both finding no id and each storing a different one.
        String id = prefs().getString(KEY_DEVICE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply updates the in-memory map at once, so the next call in this process reads this
            // id rather than making another.
            prefs().edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }

    /** The version code stored at the last start, or -1 before the first one stored it. */
    public static int getAppVersion() {
        // -1 marks a version that was never stored, which getFirstYn tests by its sign.
        return prefs().getInt(KEY_APP_VERSION, -1);
    }

    public static void setAppVersion(int versionCode) {
        // A code of 0 or above makes getFirstYn answer "N"; a negative one would make it answer
        // "Y" again.
        prefs().edit().putInt(KEY_APP_VERSION, versionCode).apply();
    }

    /** "Y" until a start has stored the app version, "N" after. */
    public static String getFirstYn() {
        // Example: on a first start nothing is stored and -1 gives "Y"; after setAppVersion(120),
        // the stored 120 gives "N".
        return getAppVersion() < 0 ? "Y" : "N";
    }

    /** True once: the main tutorial is shown on the first start only. */
    public static boolean willShowMainTutorial() {
        // The first call ever finds no flag, stores true and returns true; every later call, in
        // this run or a later one, returns false.
        if (prefs().getBoolean(KEY_MAIN_TUTORIAL_SHOWN, false)) {
            return false;
        }
        prefs().edit().putBoolean(KEY_MAIN_TUTORIAL_SHOWN, true).apply();
        return true;
    }

    /** The screen stack saved for recovery, oldest first; empty when none was saved. */
    public static ArrayList<String> getStackInfo() {
        // The empty check matters because "".split gives one empty entry. Example: "A\nB" reads
        // back as [A, B], and split drops trailing empty entries.
        String saved = prefs().getString(KEY_STACK_INFO, "");
        return saved.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(saved.split(STACK_SEPARATOR)));
    }

    /** Saves the stack; null clears it. */
    public static void setStackInfo(ArrayList<String> stack) {
        // An empty list and null both store "", which getStackInfo reads back as an empty list.
        prefs().edit().putString(KEY_STACK_INFO, stack == null ? "" : String.join(STACK_SEPARATOR, stack)).apply();
    }

    /** Clears what lives for one run of the app: the saved stack and the pause time. */
    public static void reset() {
        // Only these two keys go, while the device id, app version, tutorial flag and every toggle
        // stay; afterwards getLifecyclePauseTime reads 0.
        prefs().edit().remove(KEY_STACK_INFO).remove("lifecycle_pause_time").apply();
    }

    /** Shows the e-morning popups again: forgets until when they were hidden. */
    public static void resetEMorningPopup() {
        // getTimeInvisibleEmPopup reads this same key, so it returns 0 afterwards.
        prefs().edit().remove("time_invisible_em_popup").apply();
    }

    public static boolean isShakeOnOff() {
        // This and the toggles below read false for a key never written, unless the getter names
        // another default.
        return prefs().getBoolean("shake_on_off", false);
    }

    public static void setShakeOnOff(boolean value) {
        // With apply, a read right after this call already sees the new value.
        prefs().edit().putBoolean("shake_on_off", value).apply();
    }

    public static boolean isShowCookieInfo() {
        return prefs().getBoolean("show_cookie_info", false);
    }

    public static void setShowCookieInfo(boolean value) {
        prefs().edit().putBoolean("show_cookie_info", value).apply();
    }

    public static boolean isImgTest() {
        return prefs().getBoolean("img_test", false);
    }

    public static void setImgTest(boolean value) {
        prefs().edit().putBoolean("img_test", value).apply();
    }

    public static boolean isUseFingerPrint() {
        return prefs().getBoolean("use_finger_print", false);
    }

    public static void setUseFingerPrint(boolean value) {
        prefs().edit().putBoolean("use_finger_print", value).apply();
    }

    public static boolean isShowViewHolderName() {
        return prefs().getBoolean("show_view_holder_name", false);
    }

    public static void setShowViewHolderName(boolean value) {
        prefs().edit().putBoolean("show_view_holder_name", value).apply();
    }

    public static boolean isDebugTemplateUnit() {
        return prefs().getBoolean("debug_template_unit", false);
    }

    public static void setDebugTemplateUnit(boolean value) {
        prefs().edit().putBoolean("debug_template_unit", value).apply();
    }

    public static boolean isWebviewJsErrorDebug() {
        return prefs().getBoolean("webview_js_error_debug", false);
    }

    public static void setWebviewJsErrorDebug(boolean value) {
        prefs().edit().putBoolean("webview_js_error_debug", value).apply();
    }

    public static boolean isWebviewJsDebug() {
        return prefs().getBoolean("webview_js_debug", false);
    }

    public static void setWebviewJsDebug(boolean value) {
        prefs().edit().putBoolean("webview_js_debug", value).apply();
    }

    public static boolean isWebViewCache() {
        // Default true: the web view cache counts as on until setWebViewCache(false).
        return prefs().getBoolean("webview_cache", true);
    }

    public static void setWebViewCache(boolean value) {
        prefs().edit().putBoolean("webview_cache", value).apply();
    }

    public static boolean isUseTargetPopup() {
        return prefs().getBoolean("use_target_popup", false);
    }

    public static void setUseTargetPopup(boolean value) {
        prefs().edit().putBoolean("use_target_popup", value).apply();
    }

    public static boolean getSsgLiveTutorial() {
        // Default true until set to false.
        return prefs().getBoolean("ssg_live_tutorial", true);
    }

    public static void setSsgLiveTutorial(boolean value) {
        prefs().edit().putBoolean("ssg_live_tutorial", value).apply();
    }

    public static boolean isShowWebViewWebMessage() {
        return prefs().getBoolean("show_webview_web_message", false);
    }

    public static void setShowWebViewWebMessage(boolean value) {
        prefs().edit().putBoolean("show_webview_web_message", value).apply();
    }

    public static boolean isShowingUnitData() {
        return prefs().getBoolean("show_unit_data", false);
    }

    public static void setShowUnitData(boolean value) {
        prefs().edit().putBoolean("show_unit_data", value).apply();
    }

    public static boolean isShowingSectionInfo() {
        return prefs().getBoolean("show_section_info", false);
    }

    public static void setShowSectionInfo(boolean value) {
        prefs().edit().putBoolean("show_section_info", value).apply();
    }

    public static boolean isShowMockUpData() {
        return prefs().getBoolean("show_mock_up_data", false);
    }

    public static void setShowMockUpData(boolean value) {
        prefs().edit().putBoolean("show_mock_up_data", value).apply();
    }

    public static boolean isShowingImageDebug() {
        return prefs().getBoolean("show_image_debug", false);
    }

    public static void setShowImageDebug(boolean value) {
        prefs().edit().putBoolean("show_image_debug", value).apply();
    }

    public static boolean isShowCustomUrlInfo() {
        return prefs().getBoolean("show_custom_url_info", false);
    }

    public static void setShowCustomUrlInfo(boolean value) {
        prefs().edit().putBoolean("show_custom_url_info", value).apply();
    }

    public static boolean isShowBaseComponent() {
        return prefs().getBoolean("show_base_component", false);
    }

    public static void setShowBaseComponent(boolean value) {
        prefs().edit().putBoolean("show_base_component", value).apply();
    }

    public static boolean isShowAppMonitoring() {
        return prefs().getBoolean("show_app_monitoring", false);
    }

    public static void setShowAppMonitoring(boolean value) {
        prefs().edit().putBoolean("show_app_monitoring", value).apply();
    }

    public static boolean isServerNoCache() {
        return prefs().getBoolean("server_no_cache", false);
    }

    public static void setServerNoCache(boolean value) {
        prefs().edit().putBoolean("server_no_cache", value).apply();
    }

    public static boolean isSecureMapi() {
        return prefs().getBoolean("secure_mapi", false);
    }

    public static void setSecureMapi(boolean value) {
        prefs().edit().putBoolean("secure_mapi", value).apply();
    }

    public static boolean isRemoteImageViewMode() {
        return prefs().getBoolean("remote_image_view_mode", false);
    }

    public static void setRemoteImageViewMode(boolean value) {
        prefs().edit().putBoolean("remote_image_view_mode", value).apply();
    }

    public static boolean isMaskWebView() {
        return prefs().getBoolean("mask_webview", false);
    }

    public static void setMaskWebView(boolean value) {
        prefs().edit().putBoolean("mask_webview", value).apply();
    }

    public static boolean getEssentialPermissionCheck() {
        // Default true: the essential permission check counts as on until turned off.
        return prefs().getBoolean("essential_permission_check", true);
    }

    public static void setEssentialPermissionCheck(boolean value) {
        prefs().edit().putBoolean("essential_permission_check", value).apply();
    }

    public static boolean isCheckerEnable() {
        return prefs().getBoolean("checker_enable", false);
    }

    public static void setCheckerEnable(boolean value) {
        prefs().edit().putBoolean("checker_enable", value).apply();
    }

    public static boolean isApplyReplaceData() {
        return prefs().getBoolean("apply_replace_data", false);
    }

    public static void setApplyReplaceData(boolean value) {
        prefs().edit().putBoolean("apply_replace_data", value).apply();
    }

    public static boolean isApiMonitoring() {
        return prefs().getBoolean("api_monitoring", false);
    }

    public static void setApiMonitoring(boolean value) {
        prefs().edit().putBoolean("api_monitoring", value).apply();
    }

    public static boolean isImageMonitoring() {
        return prefs().getBoolean("image_monitoring", false);
    }

    public static void setImageMonitoring(boolean value) {
        prefs().edit().putBoolean("image_monitoring", value).apply();
    }

    public static void setServiceFloating(boolean value) {
        prefs().edit().putBoolean("service_floating", value).apply();
    }

    public static boolean getAutoLogin() {
        return prefs().getBoolean("auto_login", false);
    }

    public static boolean isBioLogin() {
        return prefs().getBoolean("bio_login", false);
    }

    public static boolean getPushAlarmFirstCheck() {
        // Default true: reads true until a false is stored under this key.
        return prefs().getBoolean("push_alarm_first_check", true);
    }

    public static int getPushGnbCount() {
        // 0 when no count was stored.
        return prefs().getInt("push_gnb_count", 0);
    }

    public static void setPushGnbCount(int value) {
        prefs().edit().putInt("push_gnb_count", value).apply();
    }

    public static int getShakeFavorite() {
        return prefs().getInt("shake_favorite", 0);
    }

    public static void setShakeFavorite(int value) {
        prefs().edit().putInt("shake_favorite", value).apply();
    }

    public static int getFontWeightAdjustment() {
        // -1 when no adjustment was saved.
        return prefs().getInt("font_weight_adjustment", -1);
    }

    public static int getDensityDpi() {
        // -1 when no density was saved.
        return prefs().getInt("density_dpi", -1);
    }

    public static long getLifecyclePauseTime() {
        // 0 when no pause was saved, and again after reset removes the key.
        return prefs().getLong("lifecycle_pause_time", 0L);
    }

    public static void setLifecyclePauseTime(long value) {
        prefs().edit().putLong("lifecycle_pause_time", value).apply();
    }

    public static long getTimeInvisibleEmPopup() {
        // 0 when never set, and again after resetEMorningPopup.
        return prefs().getLong("time_invisible_em_popup", 0L);
    }

    public static void setTimeInvisibleEmPopup(long value) {
        prefs().edit().putLong("time_invisible_em_popup", value).apply();
    }

    public static long getTimeInvisibleChnnlPopup() {
        // Neither reset nor resetEMorningPopup clears this key; only a new value replaces it.
        return prefs().getLong("time_invisible_chnnl_popup", 0L);
    }

    public static void setTimeInvisibleChnnlPopup(long value) {
        prefs().edit().putLong("time_invisible_chnnl_popup", value).apply();
    }

    /** Every stored value by its key. */
    public static java.util.Map<String, ?> getAll() {
        // The returned map belongs to the framework and must not be modified; values keep their
        // stored types (Boolean, Integer, Long, Float, String, Set).
        return prefs().getAll();
    }

    public static String getCurAppBuildNo() {
        // null, not "", when no build number was stored.
        return prefs().getString("cur_app_build_no", null);
    }

    public static String getTemplateCurDate() {
        // "" when never stored.
        return prefs().getString("template_cur_date", "");
    }

    public static void setTemplateCurDate(String value) {
        prefs().edit().putString("template_cur_date", value).apply();
    }

    public static String getUpdateLinkUrl() {
        return prefs().getString("update_link_url", "");
    }

    public static void setUpdateLinkUrl(String value) {
        prefs().edit().putString("update_link_url", value).apply();
    }

    public static String getPromotionPopupKey() {
        return prefs().getString("promotion_popup_key", "");
    }

    public static String getMktPopup() {
        // setMktPopup writes this same key; it reads "" until the popups were first closed for a
        // day.
        return prefs().getString("mkt_popup", "");
    }

    public static String getFontInfo() {
        return prefs().getString("font_info", "");
    }

    public static void setThemeGnbVersion(String value) {
        prefs().edit().putString("theme_gnb_version", value).apply();
    }

    /** The system font scale the app last ran with; 0 when none was saved. */
    public static float getFontScale() {
        return prefs().getFloat("font_scale", 0f);
    }

    /** The day (yyyyMMdd) on which the marketing popups were closed for the day. */
    public static void setMktPopup(String value) {
        prefs().edit().putString("mkt_popup", value).apply();
    }

    /** Keys of the popups closed for good. */
    public static Set<String> getHiddenPopupKeys() {
        // Returns a copy because the set getStringSet gives must not be modified; edits go to the
        // copy, and addHiddenPopupKey stores it as a new value.
        return new HashSet<>(prefs().getStringSet("hidden_popup_keys", new HashSet<>()));
    }

    public static void addHiddenPopupKey(String key) {
        Set<String> keys = getHiddenPopupKeys();
        keys.add(key);
        // Adding a key already present changes nothing, and the set is stored again as it was.
        prefs().edit().putStringSet("hidden_popup_keys", keys).apply();
    }

    /** Images of the consent popups already shown. */
    public static Set<String> getShownOmniPopups() {
        // Same copy-then-store pattern as getHiddenPopupKeys, keyed by image path.
        return new HashSet<>(prefs().getStringSet("shown_omni_popups", new HashSet<>()));
    }

    public static void addShownOmniPopup(String imagePath) {
        Set<String> paths = getShownOmniPopups();
        paths.add(imagePath);
        prefs().edit().putStringSet("shown_omni_popups", paths).apply();
    }
}
