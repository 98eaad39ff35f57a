/*
 * Copies layout ids from the base module's R into constants read by these names. Each field holds
 * the same int as its R.layout field. The private constructor keeps the class from being made. The
 * fields after it are constants like those before, and their order has no effect.
 */
package unnamed;

import com.minolio.base.R;

/** Layout ids of the app's screens. */
public final class LayoutRes2 {
    /**
     * Each name follows its R field exactly. A layout renamed or removed in resources stops the
     * build at its line here until the R reference follows.
     */
    public static final int fragment_mall_main_stack = R.layout.fragment_mall_main_stack;
    public static final int view_appbar_top = R.layout.view_appbar_top;
    public static final int view_appbar_live = R.layout.view_appbar_live;
    public static final int view_appbar_floating_container = R.layout.view_appbar_floating_container;
    public static final int activity_main = R.layout.activity_main;
    public static final int admin_test_button_component = R.layout.admin_test_button_component;
    public static final int admin_test_label_component = R.layout.admin_test_label_component;
    public static final int activity_nowebview = R.layout.activity_nowebview;
    public static final int fragment_splash = R.layout.fragment_splash;
    public static final int fragment_channel_popup = R.layout.fragment_channel_popup;
    public static final int fragment_emorning_popup = R.layout.fragment_emorning_popup;
    public static final int fragment_omni_popup = R.layout.fragment_omni_popup;
    public static final int mall_menu_fragment_recyclerview = R.layout.mall_menu_fragment_recyclerview;
    public static final int fragment_livecommerce_multi = R.layout.fragment_livecommerce_multi;
    public static final int layout_dialog_card_register = R.layout.layout_dialog_card_register;
    public static final int list_item_dialog_card_register = R.layout.list_item_dialog_card_register;
    public static final int layout_dialog_error_report = R.layout.layout_dialog_error_report;
    public static final int view_global_filter = R.layout.view_global_filter;
    public static final int fragment_common_title_round_popup = R.layout.fragment_common_title_round_popup;
    public static final int fragment_common_title_full_popup = R.layout.fragment_common_title_full_popup;
    public static final int view_gnb_search = R.layout.view_gnb_search;
    public static final int view_theme_link = R.layout.view_theme_link;
    public static final int view_footer_app_info = R.layout.view_footer_app_info;

    /**
     * No instances can be made; every member is static.
     */
    private LayoutRes2() {
    }
    /**
     * Java allows fields anywhere in a class body, so these behave the same as the ones above the
     * constructor.
     */
    public static final int item_pu_product = R.layout.item_pu_product;
    public static final int list_item_blank = R.layout.list_item_blank;
    public static final int t_tv_sweep_live_product = R.layout.t_tv_sweep_live_product;
    public static final int layout_pd_opt_select = R.layout.layout_pd_opt_select;
    public static final int layout_pd_opt_header_text_select_box = R.layout.layout_pd_opt_header_text_select_box;
    public static final int layout_deal_opt_header_text_select_box = R.layout.layout_deal_opt_header_text_select_box;
    public static final int layout_pd_opt_header_cmpt_text_select_box = R.layout.layout_pd_opt_header_cmpt_text_select_box;
    public static final int layout_pd_opt_header_cmpt_title_box = R.layout.layout_pd_opt_header_cmpt_title_box;
    public static final int layout_pd_opt_header_simple_text_box = R.layout.layout_pd_opt_header_simple_text_box;
    public static final int layout_pd_opt_header_simple_image_box = R.layout.layout_pd_opt_header_simple_image_box;
    public static final int layout_pd_opt_footer_hope_shpp_box = R.layout.layout_pd_opt_footer_hope_shpp_box;
    public static final int layout_pd_opt_footer_user_input_box = R.layout.layout_pd_opt_footer_user_input_box;
    public static final int view_wheel_list = R.layout.view_wheel_list;
    public static final int list_item_trip_popularity_category = R.layout.list_item_trip_popularity_category;
    /**
     * Same value as LayoutRes.view_brandstore_menu_bar, as both read the same R field; either name
     * gives the same layout.
     */
    public static final int view_brandstore_menu_bar = R.layout.view_brandstore_menu_bar;
    public static final int fragment_select_category = R.layout.fragment_select_category;
    public static final int pd_fragment_option_layer = R.layout.pd_fragment_option_layer;
    public static final int layout_brand_detail_header_base = R.layout.layout_brand_detail_header_base;
    public static final int pd_fragment_card_layer = R.layout.pd_fragment_card_layer;
    public static final int pd_item_card_info = R.layout.pd_item_card_info;
    public static final int view_trip_wheel_category = R.layout.view_trip_wheel_category;
    public static final int layout_trip_search_view = R.layout.layout_trip_search_view;
    public static final int list_item_trip_recently_search = R.layout.list_item_trip_recently_search;
    public static final int view_pager_banner_list = R.layout.view_pager_banner_list;
    public static final int fragment_search_lnb_base = R.layout.fragment_search_lnb_base;
    public static final int fragment_common_right_full_popup = R.layout.fragment_common_right_full_popup;
    public static final int view_trip_shadow_border = R.layout.view_trip_shadow_border;
    public static final int admin_debug_setting = R.layout.admin_debug_setting;
}
