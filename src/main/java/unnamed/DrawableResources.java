/*
 * Exposes five drawable resource ids of the base module; three of them repeat fields of
 * DrawableRes with the same names and values.
 */
package unnamed;

import com.minolio.base.R;

/** Drawables of the app. */
public final class DrawableResources {
    public static final int cmm_all_ani_pop_loading = R.drawable.cmm_all_ani_pop_loading;
    public static final int svg_ssglens = R.drawable.svg_ssglens;
    public static final int cmm_img_menu_btbgf5 = R.drawable.cmm_img_menu_btbgf5;
    public static final int shape_pd_search_box = R.drawable.shape_pd_search_box;
    public static final int shape_pd_search_box_pd = R.drawable.shape_pd_search_box_pd;

    private DrawableResources() {
    }
}
