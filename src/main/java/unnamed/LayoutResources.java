/*
 * Copies seven layout ids from the base module's R under the same names for code in this package.
 * The private constructor below keeps the class from being made.
 */
package unnamed;

import com.minolio.base.R;

/** Layouts of the app. */
public final class LayoutResources {
    public static final int view_gnb_rolling_banner = R.layout.view_gnb_rolling_banner;
    public static final int view_killermall_search_title_layer = R.layout.view_killermall_search_title_layer;
    /**
     * layout_dialog_netfunnel is the layout whose views LayoutDialogNetfunnelBinding looks up.
     */
    public static final int layout_dialog_netfunnel = R.layout.layout_dialog_netfunnel;
    public static final int view_common_category_tab = R.layout.view_common_category_tab;
    public static final int fragment_nana_review_filter_view = R.layout.fragment_nana_review_filter_view;
    public static final int store_blossom_tooltip = R.layout.store_blossom_tooltip;
    public static final int layout_admin_svg_test = R.layout.layout_admin_svg_test;

    private LayoutResources() {
    }
}
