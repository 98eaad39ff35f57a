package unnamed;

import com.minolio.base.R;

/** Drawables of the app. */
public final class DrawableResources {
    public static final int cmm_all_ani_pop_loading = R.drawable.cmm_all_ani_pop_loading;
    public static final int svg_ssglens = R.drawable.svg_ssglens;
    public static final int cmm_img_menu_btbgf5 = R.drawable.cmm_img_menu_btbgf5;

    private DrawableResources() {
    }
}
