/*
 * Exposes drawable resource ids of the base module under this package as plain int constants. A
 * view turns one into a drawable with DrawableUtils.getDrawable or DrawableLoader.getDrawable.
 */
package unnamed;

import com.minolio.base.R;

/** Drawables of the app. */
public final class DrawableRes {
    /**
     * Each field copies its id from R when the class loads, so it always matches the base module's
     * resource.
     */
    public static final int selector_floating_back = R.drawable.selector_floating_back;
    public static final int shape_floating_banner = R.drawable.shape_floating_banner;
    public static final int svg_filter = R.drawable.svg_filter;
    public static final int svg_caret_up_small = R.drawable.svg_caret_up_small;
    public static final int svg_caret_down_small = R.drawable.svg_caret_down_small;
    public static final int svg_sorting = R.drawable.svg_sorting;
    public static final int selector_circle_dropdown_black = R.drawable.selector_circle_dropdown_black;
    public static final int svg_search = R.drawable.svg_search;
    /**
     * svg_ssglens, shape_pd_search_box and shape_pd_search_box_pd hold the same ids as the fields
     * of those names in DrawableResources, so either holder gives the same resource.
     */
    public static final int svg_ssglens = R.drawable.svg_ssglens;
    public static final int searchbar_animation = R.drawable.searchbar_animation;
    public static final int ic_gnb_back = R.drawable.ic_gnb_back;
    public static final int hm_ssg_bg_trend20_box_bg = R.drawable.hm_ssg_bg_trend20_box_bg;
    public static final int hm_ssg_bg_trend20_box_on_bg = R.drawable.hm_ssg_bg_trend20_box_on_bg;
    public static final int hm_ssg_bt_trend20_arrow_down = R.drawable.hm_ssg_bt_trend20_arrow_down;
    public static final int hm_ssg_bt_trend20_arrow_up = R.drawable.hm_ssg_bt_trend20_arrow_up;

    private DrawableRes() {
    }
    /**
     * Resource ids can differ from one build to the next, so keep a reference to the field rather
     * than its number.
     */
    public static final int shape_pu_color_chip = R.drawable.shape_pu_color_chip;
    public static final int tr_bg_g_54x30 = R.drawable.tr_bg_g_54x30;
    public static final int tr_bg_gr_54x30 = R.drawable.tr_bg_gr_54x30;
    public static final int blo_all_ic_cancle_black = R.drawable.blo_all_ic_cancle_black;
    public static final int blo_all_ic_menu_black = R.drawable.blo_all_ic_menu_black;
    public static final int str_all_ic_tabscroll = R.drawable.str_all_ic_tabscroll;
    public static final int str_all_ic_tabscrollback = R.drawable.str_all_ic_tabscrollback;
    public static final int svg_category = R.drawable.svg_category;
    public static final int svg_close = R.drawable.svg_close;
    public static final int shape_pd_search_box = R.drawable.shape_pd_search_box;
    public static final int shape_pd_search_box_pd = R.drawable.shape_pd_search_box_pd;
    public static final int selector_pd_opt_chip = R.drawable.selector_pd_opt_chip;
    public static final int tr_ic_check_off = R.drawable.tr_ic_check_off;
    public static final int tr_ic_check_pd = R.drawable.tr_ic_check_pd;
}
