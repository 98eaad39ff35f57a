package unnamed;

/** View ids of the app's layouts. */
public final class IdRes {
    public static final int root_layout = R.id.root_layout;
    public static final int light_appbar_iv_top = R.id.light_appbar_iv_top;
    public static final int vFloatingDim = R.id.vFloatingDim;
    public static final int layout_appbar_main = R.id.layout_appbar_main;
    public static final int layout_floating = R.id.layout_floating;
    public static final int layout_appbar_top = R.id.layout_appbar_top;
    public static final int layout_back = R.id.layout_back;
    public static final int layout_filter = R.id.layout_filter;
    public static final int btnEvent = R.id.btnEvent;
    public static final int appbar_floating_live = R.id.appbar_floating_live;
    public static final int appbar_floating_group = R.id.appbar_floating_group;
    public static final int appbar_floating_service = R.id.appbar_floating_service;
    public static final int main_root = R.id.main_root;
    public static final int main_screen_container = R.id.main_screen_container;
    public static final int live_screen_container = R.id.live_screen_container;
    public static final int always_on_top_container = R.id.always_on_top_container;
    public static final int splash_container = R.id.splash_container;
    public static final int bottom_bar_layout = R.id.bottom_bar_layout;
    public static final int iv_promotion_bg_img = R.id.iv_promotion_bg_img;
    public static final int txt_dont_see = R.id.txt_dont_see;
    public static final int txt_close = R.id.txt_close;
    public static final int infoImg = R.id.infoImg;
    public static final int never = R.id.never;
    public static final int goAgree = R.id.goAgree;
    public static final int v_popup = R.id.v_popup;
    public static final int flRoot = R.id.flRoot;

    private IdRes() {
    }
    public static final int v_title = R.id.v_title;
    public static final int layout_setting_login = R.id.layout_setting_login;
    public static final int layout_setting_logout = R.id.layout_setting_logout;
    public static final int text_setting_user_id = R.id.text_setting_user_id;
    public static final int setting_profile_edit = R.id.setting_profile_edit;
    public static final int image_setting_profile = R.id.image_setting_profile;
    public static final int finger_print_login_layout = R.id.finger_print_login_layout;
    public static final int toggle_allow_finger_print_login = R.id.toggle_allow_finger_print_login;
    public static final int btn_setting_login = R.id.btn_setting_login;
    public static final int btn_setting_logout = R.id.btn_setting_logout;
    public static final int setting_title_profile = R.id.setting_title_profile;
    public static final int tvAlarmTitle = R.id.tvAlarmTitle;
    public static final int btnAlarmSetting = R.id.btnAlarmSetting;
    public static final int btnDeviceAlarmSetting = R.id.btnDeviceAlarmSetting;
    public static final int ivInfoAlarm = R.id.ivInfoAlarm;
    public static final int rgVideoPlaySetting = R.id.rgVideoPlaySetting;
    public static final int rbOnlyWiFi = R.id.rbOnlyWiFi;
    public static final int rbLteOrWiFi = R.id.rbLteOrWiFi;
    public static final int rbNone = R.id.rbNone;
    public static final int text_current_version = R.id.text_current_version;
    public static final int text_recent_version = R.id.text_recent_version;
    public static final int text_new_version = R.id.text_new_version;
    public static final int layout_new_verison = R.id.layout_new_verison;
    public static final int layout_update = R.id.layout_update;
    public static final int version_layout = R.id.version_layout;
    public static final int btn_update = R.id.btn_update;
    public static final int btnErrorReport = R.id.btnErrorReport;
    public static final int btnOpenSource = R.id.btnOpenSource;
    public static final int btnBack = R.id.btnBack;
    public static final int oss_title_drawable = R.id.oss_title_drawable;
    public static final int oss_rv = R.id.oss_rv;
    public static final int oss_title_layout = R.id.oss_title_layout;
    public static final int oss_name = R.id.oss_name;
    public static final int oss_link = R.id.oss_link;
    public static final int oss_copyright = R.id.oss_copyright;
    public static final int oss_type = R.id.oss_type;
    public static final int oss_endline = R.id.oss_endline;
    public static final int oss_license_name = R.id.oss_license_name;
    public static final int oss_license_desc = R.id.oss_license_desc;
    public static final int oss_bottom_margin = R.id.oss_bottom_margin;
}
