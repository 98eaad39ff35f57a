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
    public static final int tr_bg_g_54x30 = R.drawable.tr_bg_g_54x30;
    public static final int tr_bg_gr_54x30 = R.drawable.tr_bg_gr_54x30;
}
