/*
 * Extends StoreRowAdapter with the rows special to a brand's product list. createRowView builds
 * those view types itself and leaves all others to the base class. The category rows receive
 * listeners set beforehand, and the filter row shows the product count. onRowClick sends
 * filter-row taps to the FilterHelper, ignores taps on the two category rows, and passes the rest
 * to the base.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.infrastructure.DisplayMall;
import com.minolio.base.presentation.productlist.common.entity.CommonProductsCategoryHeaderData;

import java.util.ArrayList;

/**
 * The rows of a brand's product list: the category title (19) and sub categories (18), the filter
 * row (26: the product count, opening the filter screen), the brand's banners and its products.
 */
public class BrandProductsAdapter extends StoreRowAdapter {
    /**
     * Must be set before a filter row is tapped, because onRowClick calls it without a null check.
     */
    private FilterHelper filterHelper;
    private RootCategoryHolder.RootCategoryItemClickListener rootCategoryItemClickListener;
    private CategoryTitleHolder.CategoryClickListener categoryTitleListener;

    public BrandProductsAdapter(DisplayMall displayMall) {
        super(displayMall);
    }

    public void setFilterHelper(FilterHelper filterHelper) {
        this.filterHelper = filterHelper;
    }

    /**
     * These listeners are read when rows are created, so set them before rows are built.
     */
    public void setRootCategoryItemClickListener(RootCategoryHolder.RootCategoryItemClickListener listener) {
        rootCategoryItemClickListener = listener;
    }

    public void setCategoryTitleListener(CategoryTitleHolder.CategoryClickListener listener) {
        categoryTitleListener = listener;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected View createRowView(ViewGroup parent, ListItemData row) {
        Context context = parent.getContext();
        Object item = row.getItem();
        switch (row.getViewType()) {
            case 19:
                // The casts assume each view type carries its matching item type; a mismatch
                // throws ClassCastException.
                return CategoryTitleHolder.create(context, (CommonProductsCategoryHeaderData) item, categoryTitleListener);
            case 18:
                return RootCategoryHolder.create(context, (ArrayList<DispCtgList>) item, rootCategoryItemClickListener);
            // View type 24 returns null here instead of going to the base class.
            case 24:
                return null;
            case 26:
                String count = ((FilterHeaderData) item).getItemCount();
                // A null or empty count shows as "0".
                return textView(context, context.getString(StringRes2.special_store_filter, TextUtils.isEmpty(count) ? "0" : count), null);
            default:
                return super.createRowView(parent, row);
        }
    }

    @Override
    protected void onRowClick(View view, ListItemData row, int position) {
        if (row.getViewType() == 26) {
            // Filter-row taps go only to the helper and never reach the base's handling.
            filterHelper.onFilterViewClick();
        } else if (row.getViewType() != 19 && row.getViewType() != 18) {
            super.onRowClick(view, row, position);
        }
    }
}
