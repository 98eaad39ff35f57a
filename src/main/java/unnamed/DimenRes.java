package unnamed;

import com.minolio.base.R;

/** Dimensions of the app's layouts. */
public final class DimenRes {
    public static final int appbar_floating_margin_bottom = R.dimen.appbar_floating_margin_bottom;
    public static final int cmm_floating_size = R.dimen.cmm_floating_size;
    public static final int cmm_floating_horizontal_gap = R.dimen.cmm_floating_horizontal_gap;
    public static final int component_filter_dropdown_max_height = R.dimen.component_filter_dropdown_max_height;

    private DimenRes() {
    }
    public static final int brand_store_menu_bar_height = R.dimen.brand_store_menu_bar_height;
}
