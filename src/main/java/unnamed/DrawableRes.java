package unnamed;

import com.minolio.base.R;

/** Drawables of the app. */
public final class DrawableRes {
    public static final int selector_floating_back = R.drawable.selector_floating_back;
    public static final int shape_floating_banner = R.drawable.shape_floating_banner;
    public static final int svg_filter = R.drawable.svg_filter;
    public static final int svg_caret_up_small = R.drawable.svg_caret_up_small;
    public static final int svg_caret_down_small = R.drawable.svg_caret_down_small;
    public static final int svg_sorting = R.drawable.svg_sorting;

    private DrawableRes() {
    }
    public static final int shape_pu_color_chip = R.drawable.shape_pu_color_chip;
    public static final int blo_all_ic_cancle_black = R.drawable.blo_all_ic_cancle_black;
    public static final int blo_all_ic_menu_black = R.drawable.blo_all_ic_menu_black;
    public static final int str_all_ic_tabscroll = R.drawable.str_all_ic_tabscroll;
    public static final int str_all_ic_tabscrollback = R.drawable.str_all_ic_tabscrollback;
    public static final int svg_category = R.drawable.svg_category;
    public static final int svg_close = R.drawable.svg_close;
}
