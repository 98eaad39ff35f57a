package unnamed;

import com.minolio.base.R;

public final class StringRes2 {
    public static final int accessibility_banner_default = R.string.accessibility_banner_default;
    public static final int ok = R.string.ok;
    public static final int frequently_not_instead_prd = R.string.frequently_not_instead_prd;
    public static final int accessibility_back = R.string.accessibility_back;
    public static final int ssglive_close_noti = R.string.ssglive_close_noti;
    public static final int cancel = R.string.cancel;
    public static final int app_finish_toast_msg = R.string.app_finish_toast_msg;
    public static final int noti_noinstall_webview = R.string.noti_noinstall_webview;
    public static final int admin_mode = R.string.admin_mode;
    public static final int admin_mode_close = R.string.admin_mode_close;
    public static final int admin_action_bar_change_server = R.string.admin_action_bar_change_server;
    public static final int popup_close = R.string.popup_close;
    public static final int splash_network_error = R.string.splash_network_error;
    public static final int retry = R.string.retry;
    public static final int ssglive_close_noti2 = R.string.ssglive_close_noti2;
    public static final int edit = R.string.edit;
    public static final int common_history_msg_delete_all = R.string.common_history_msg_delete_all;
    public static final int common_history_msg_delete_select = R.string.common_history_msg_delete_select;
    public static final int menu_theme_recommend_title = R.string.menu_theme_recommend_title;
    public static final int menu_recommend_service_title = R.string.menu_recommend_service_title;
    public static final int menu_footer_setting = R.string.menu_footer_setting;
    public static final int menu_footer_top = R.string.menu_footer_top;
    public static final int error_report_sent = R.string.error_report_sent;
    public static final int error_report_failed = R.string.error_report_failed;
    public static final int accessibility_addgift = R.string.accessibility_addgift;
    public static final int accessibility_cart = R.string.accessibility_cart;
    public static final int accessibility_like = R.string.accessibility_like;
    public static final int accessibility_modiface = R.string.accessibility_modiface;
    public static final int gnb_search_tool_keyword_empty = R.string.gnb_search_tool_keyword_empty;
    public static final int search_module_gnb_hint = R.string.search_module_gnb_hint;
    public static final int accessibility_ssglens_button = R.string.accessibility_ssglens_button;
    public static final int accessibility_search = R.string.accessibility_search;
    public static final int post_detail_title = R.string.post_detail_title;
    public static final int post_detail_fail = R.string.post_detail_fail;

    private StringRes2() {
    }
    public static final int accessibility_appbar_go_home = R.string.accessibility_appbar_go_home;
    public static final int accessibility_category_select = R.string.accessibility_category_select;
    public static final int accessibility_close = R.string.accessibility_close;
    public static final int special_store_more = R.string.special_store_more;
    public static final int special_store_filter = R.string.special_store_filter;
    public static final int lnb_filter_title = R.string.lnb_filter_title;
    public static final int lnb_filter_reset = R.string.lnb_filter_reset;
    public static final int search_lnb_filter = R.string.search_lnb_filter;
    public static final int select = R.string.select;
    public static final int add = R.string.add;
    public static final int holiday = R.string.holiday;
    public static final int select_hope_shpp_day = R.string.select_hope_shpp_day;
    public static final int option_toast_select_first_option = R.string.option_toast_select_first_option;
    public static final int option_toast_select_no_holiday = R.string.option_toast_select_no_holiday;
    public static final int option_toast_select_step_by_step_option = R.string.option_toast_select_step_by_step_option;
    public static final int toast_max_count_user_input_txt = R.string.toast_max_count_user_input_txt;
    public static final int uitem_soldout = R.string.uitem_soldout;
    public static final int deal_prod_select = R.string.deal_prod_select;
    public static final int deal_option_select = R.string.deal_option_select;
    public static final int pd_option_soldout = R.string.pd_option_soldout;
    public static final int pd_option_price = R.string.pd_option_price;
    public static final int pd_option_price_low_stock = R.string.pd_option_price_low_stock;
    public static final int pd_option_max_count = R.string.pd_option_max_count;
    public static final int pd_option_total = R.string.pd_option_total;
    public static final int pd_option_won = R.string.pd_option_won;
    public static final int itmk_title = R.string.itmk_title;
    public static final int itmk_sort_low_price = R.string.itmk_sort_low_price;
}
