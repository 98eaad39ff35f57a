package unnamed;

import com.minolio.base.R;

/** Drawables of the app. */
public final class DrawableRes {
    public static final int selector_floating_back = R.drawable.selector_floating_back;
    public static final int shape_floating_banner = R.drawable.shape_floating_banner;

    private DrawableRes() {
    }
    public static final int shape_pu_color_chip = R.drawable.shape_pu_color_chip;
}
