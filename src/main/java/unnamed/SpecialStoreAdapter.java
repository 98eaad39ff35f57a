/*
 * Extends StoreRowAdapter with custom views for its own view types and sends taps on the two
 * "more" rows to the screen's listener. Every other type falls through to the base class, for view
 * creation and clicks alike. A row carries its payload as the item and extra values under string
 * keys. The builders cast them by view type, so the presenter has to put the matching type there.
 * Menu and tab views get their own callbacks, which forward straight to the listener. Category and
 * tab lists are wrapped by tabRows before they reach a view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.minolio.base.data.entity.specialstore.BestItemData;
import com.minolio.base.data.entity.specialstore.CornerDataListI;
import com.minolio.base.data.entity.specialstore.CtgTree;
import com.minolio.base.data.entity.specialstore.SpecialStoreMain;
import com.minolio.base.infrastructure.DisplayMall;
import com.minolio.base.presentation.productlist.specialstore.presenter.SpecialStoreMainPresenter;
import com.minolio.base.presentation.productlist.specialstore.view.SpecialCtgNormalMenuView;
import com.minolio.base.presentation.productlist.specialstore.view.SpecialCtgQuickMenuView;
import com.minolio.base.presentation.productlist.specialstore.view.SpecialCtgScrollMenuView;
import com.minolio.base.presentation.productlist.specialstore.view.SpecialHolidayTabProductTabView;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a special store's main page: its menus (title menu 41, category menus 42 and 30),
 * the tabs of a tabbed product corner (34), the "more" rows of products (28) and of a category's
 * popular items (37), and the store's corners, banners and products.
 */
public class SpecialStoreAdapter extends StoreRowAdapter {
    /** The taps on the page's rows. */
    public interface ItemClickListener {
        void onNormalMenuClick(SpecialCtgNormalMenuView normalMenuView);

        void onNormalCtgBestMoreClick(BestItemData item);

        void onItemMoreClick(ArrayList<CornerDataListI> items, int position, int groupPosition);

        /**
         * As productTabs fills it: the corner index, the chosen tab position, the row's product
         * count and the tab's id, or empty.
         */
        void onHolidayTabProductTabClick(int clickIndex, int tabIndex, int subTapIndex, String itemId);

        void onCtgScrollMenuClick(CtgTree selectCtg);

        void onCtgQuickMenuClick(CtgTree quickCtg);

        void onSeasonCtgMoreClick(BestItemData item);
    }

    /**
     * Receives every tap this adapter handles itself instead of passing it to the base class.
     */
    private final ItemClickListener listener;
    private final SearchClickListener searchClickListener;
    /**
     * Used only to set up sharing on the title menu.
     */
    private final PresenterContext screen;

    public SpecialStoreAdapter(DisplayMall displayMall, ItemClickListener listener, SearchClickListener searchClickListener, PresenterContext screen) {
        super(displayMall);
        this.listener = listener;
        this.searchClickListener = searchClickListener;
        this.screen = screen;
    }

    @Override
    protected View createRowView(ViewGroup parent, ListItemData row) {
        // The item's type depends on the view type: a store main for 41, a list of categories for
        // 42 and 30, a list of tabs for 34, a corner list for 28 and a best-item entry for 37.
        Object item = row.getItem();
        switch (row.getViewType()) {
            case 41:
                return titleMenu(parent, (SpecialStoreMain) item);
            case 42:
                return scrollMenu(parent, (List<?>) item);
            case 30:
                return quickMenu(parent, row);
            case 34:
                return productTabs(parent, row);
            case 28:
            case 37:
                // Both "more" rows share one plain text view; onRowClick tells them apart by view
                // type.
                return textView(parent.getContext(), parent.getContext().getString(StringRes2.special_store_more), null);
            default:
                return super.createRowView(parent, row);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onRowClick(View view, ListItemData row, int position) {
        if (row.getViewType() == 37) {
            listener.onNormalCtgBestMoreClick((BestItemData) row.getItem());
        } else if (row.getViewType() == 28) {
            // The item type is stored under a presenter key. When it is missing or not an Integer,
            // it becomes 0.
            Object type = row.get(SpecialStoreMainPresenter.TAG_EXT_ITEM_TYPE);
            // The second argument is that type and the third the adapter position, whatever the
            // listener's parameter names say.
            listener.onItemMoreClick((ArrayList<CornerDataListI>) row.getItem(), type instanceof Integer ? (Integer) type : 0, position);
        } else {
            // Every other row, the menus included, uses the base click handling.
            super.onRowClick(view, row, position);
        }
    }

    private View titleMenu(ViewGroup parent, SpecialStoreMain data) {
        SpecialCtgNormalMenuView menuView = new SpecialCtgNormalMenuView(parent.getContext());
        // Taps on the search icon go straight to the caller's search listener.
        menuView.setSpecialStoreSearchClickListener(searchClickListener);
        menuView.setCategoryTitleListener(new SpecialCtgNormalMenuView.CategoryTitleListener() {
            @Override
            public void OnCategoryTitleClick(View view) {
                // The title tap hands the menu view itself to the listener.
                listener.onNormalMenuClick(menuView);
            }

            @Override
            public void OnMainSpecialStoreMove(View view) {
            }
        });
        // Colour and logo are applied only when present, so a missing option leaves the view's
        // defaults.
        if (data.getOptionColor() != null) {
            menuView.setMenuColor(data.getOptionColor());
        }
        if (data.getOption() != null && data.getOption().getLogo() != null) {
            menuView.setBrandTopImg(data.getOption().getLogo().getValue2());
        }
        // Sharing is set up each time the view is built, from the store data, the mall and the
        // screen.
        menuView.setClipShare(data, displayMall, screen);
        return menuView;
    }

    private View scrollMenu(ViewGroup parent, List<?> ctgs) {
        SpecialCtgScrollMenuView menuView = new SpecialCtgScrollMenuView(parent.getContext(), false);
        menuView.setSwipeTabListener((clickView, position, item) -> {
            // Taps on entries that are not a CtgTree are ignored.
            if (item instanceof CtgTree) {
                listener.onCtgScrollMenuClick((CtgTree) item);
            }
        });
        menuView.setData(tabRows(ctgs));
        return menuView;
    }

    @SuppressWarnings("unchecked")
    private View quickMenu(ViewGroup parent, ListItemData row) {
        SpecialCtgQuickMenuView menuView = new SpecialCtgQuickMenuView(parent.getContext());
        menuView.setOnItemClickListener((v, ctg) -> listener.onCtgQuickMenuClick(ctg));
        menuView.setCategoryList((ArrayList<CtgTree>) row.getItem(), false);
        // Only an explicit Boolean.TRUE under more_visible adds the more row; null or false
        // returns the bare menu.
        if (!Boolean.TRUE.equals(row.get("more_visible"))) {
            return menuView;
        }
        // Stacks the menu and a more text in a vertical column.
        LinearLayout column = new LinearLayout(parent.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(menuView);
        View more = textView(parent.getContext(), parent.getContext().getString(StringRes2.special_store_more), null);
        more.setOnClickListener(v -> {
            menuView.moreClick();
            // The more text removes itself after expanding the menu, so it can be tapped at most
            // once per built view.
            column.removeView(v);
        });
        column.addView(more);
        return column;
    }

    private View productTabs(ViewGroup parent, ListItemData row) {
        SpecialHolidayTabProductTabView tabView = new SpecialHolidayTabProductTabView(parent.getContext());
        // corner_idx, product_cnt and select_idx must be present as Integers; a missing or
        // differently typed value throws when it is cast.
        int cornerIdx = (int) row.get("corner_idx");
        int productCount = (int) row.get("product_cnt");
        // A null tab item sends an empty id.
        tabView.setBaseItems((clickView, position, item) -> listener.onHolidayTabProductTabClick(cornerIdx, position, productCount,
                item == null ? "" : item.getTabItemId()), tabRows((List<?>) row.getItem()));
        // The saved tab is selected only after the items are set.
        tabView.getSwipeTabLayout().setSelectedPosition((int) row.get("select_idx"));
        return tabView;
    }

    /** Tab rows: each entry under "TAG_ITEM". */
    private static ArrayList<ListItemData> tabRows(List<?> items) {
        // A null list gives no rows. Each entry is stored as is, nulls included.
        ArrayList<ListItemData> rows = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                ListItemData tab = new ListItemData();
                tab.set("TAG_ITEM", item);
                rows.add(tab);
            }
        }
        return rows;
    }
}
