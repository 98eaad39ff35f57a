/*
 * Copies layout ids from the base module's R so this package reads them by these names. In this
 * package, LayoutRes means this class unless androidx.annotation.LayoutRes is imported by name.
 */
package unnamed;

import com.minolio.base.R;

/** Layouts of the app's screens. */
public final class LayoutRes {
    public static final int fragment_setting = R.layout.fragment_setting;
    public static final int fragment_opensource = R.layout.fragment_opensource;
    public static final int list_item_opensource = R.layout.list_item_opensource;
    public static final int list_item_opensource_license = R.layout.list_item_opensource_license;
    public static final int layout_product_list_header_root = R.layout.layout_product_list_header_root;
    /**
     * Holds the same value as LayoutRes2.view_brandstore_menu_bar, since both read
     * R.layout.view_brandstore_menu_bar.
     */
    public static final int view_brandstore_menu_bar = R.layout.view_brandstore_menu_bar;
    public static final int pd_fragment_itemmarkets = R.layout.pd_fragment_itemmarkets;
    public static final int fragment_brandstore_template = R.layout.fragment_brandstore_template;
    public static final int admin_test_product_unit = R.layout.admin_test_product_unit;
}
