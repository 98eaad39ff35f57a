/*
 * Copies five layout ids from the base module's R into constants read by these names; each holds
 * the same int as its R field.
 */
package unnamed;

import com.minolio.base.R;

/** Layouts of the app's screens. */
public final class LayoutIds {
    public static final int fragment_special_select_category = R.layout.fragment_special_select_category;
    public static final int view_mlnb_tab = R.layout.view_mlnb_tab;
    public static final int store_category = R.layout.store_category;
    public static final int fragment_mlnb = R.layout.fragment_mlnb;
    public static final int pd_view_option_info_text = R.layout.pd_view_option_info_text;
}
