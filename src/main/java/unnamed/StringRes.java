/*
 * Copies string resource ids from the base module's R into constants of this package, so its
 * screens can use them without importing that R. Each constant holds the same int as its R field.
 * It is an id to resolve through a Context or StringProvider, not the text itself.
 */
package unnamed;

import com.minolio.base.R;

/** Strings of the app's screens. */
public final class StringRes {
    public static final int mr_mrs = R.string.mr_mrs;
    public static final int setting_toast_reopen = R.string.setting_toast_reopen;
    public static final int setting_title = R.string.setting_title;
    public static final int alert = R.string.alert;
    public static final int ask_logout = R.string.ask_logout;
    public static final int ok = R.string.ok;
    public static final int cancel = R.string.cancel;
    public static final int setting_area_alarm_title_info_clicked_text = R.string.setting_area_alarm_title_info_clicked_text;
    public static final int setting_current_version_text = R.string.setting_current_version_text;
    public static final int error_msg_not_enroll_finger_print = R.string.error_msg_not_enroll_finger_print;
    public static final int open_source = R.string.open_source;
    public static final int event_benefit = R.string.event_benefit;
    public static final int post_detail_title = R.string.post_detail_title;
}
