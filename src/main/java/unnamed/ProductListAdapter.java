/*
 * Extends StoreRowAdapter with the views and taps of a category page's own rows and hands every
 * other row to the base class. Each view type is matched together with its item's class, so a row
 * with a mismatched item falls back to the base view. The header uses SpecialCategoryHeaderData,
 * the sub categories a list of CtgTree, and the filter rows FilterHeaderData. Taps go to the
 * listener, or to filterHelper for the filter rows.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minolio.base.data.entity.specialstore.CtgTree;
import com.minolio.base.infrastructure.DisplayMall;
import com.minolio.base.presentation.productlist.specialstore.entity.SpecialCategoryHeaderData;

import java.util.List;

/**
 * The rows of a category page: its category header (18: parent and category, the category opening
 * the category select), the sub categories (19), the filter row (21, 22: the product count, opening
 * the filter screen), banners and products.
 */
public class ProductListAdapter extends StoreRowAdapter {
    /** The taps on the page's category rows. */
    public interface ProductListAdapterListener extends CategoryMenuEvents.CategoryMenuListener {
        /**
         * Receives the tapped view and the sub category it names.
         */
        void onClickCategoryItem(View view, CtgTree ctgTree);
    }

    private final ProductListAdapterListener listener;
    private final FilterHelper filterHelper;
    /**
     * Read only when the header view is made; a title tap sets it to true, and it is cleared only
     * through setCtgSiblingSelect.
     */
    private boolean ctgSiblingSelect;

    public ProductListAdapter(DisplayMall displayMall, ProductListAdapterListener listener, PresenterContext screen, FilterHelper filterHelper) {
        super(displayMall);
        this.listener = listener;
        this.filterHelper = filterHelper;
    }

    /** The category select is open (the category's title shows it chosen). */
    public void setCtgSiblingSelect(boolean select) {
        ctgSiblingSelect = select;
        // The whole list is refreshed because the title's selected state is set only when the
        // header view is created.
        notifyDataSetChanged();
    }

    @Override
    protected View createRowView(ViewGroup parent, ListItemData row) {
        Context context = parent.getContext();
        Object item = row.getItem();
        if (row.getViewType() == 18 && item instanceof SpecialCategoryHeaderData) {
            SpecialCategoryHeaderData header = (SpecialCategoryHeaderData) item;
            LinearLayout line = new LinearLayout(context);
            // The parent link appears only when a parent name exists, and its text gets a trailing
            // "  >".
            if (!TextUtils.isEmpty(header.getPrevCategoryName())) {
                TextView parentName = label(context, header.getPrevCategoryName() + "  >");
                // The method reference passes the tapped view to OnCategoryParentClick.
                parentName.setOnClickListener(listener::OnCategoryParentClick);
                line.addView(parentName);
            }
            TextView title = label(context, header.getCategoryName());
            title.setTypeface(null, Typeface.BOLD);
            title.setSelected(ctgSiblingSelect);
            title.setOnClickListener(v -> {
                // The state is set and the list refreshed before the listener hears of the tap.
                // The listener then receives the whole line and the title.
                setCtgSiblingSelect(true);
                listener.OnCategoryTitleClick(line, title);
            });
            line.addView(title);
            return line;
        }
        if (row.getViewType() == 19 && item instanceof List) {
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            // Entries that are not CtgTree are skipped, and an empty list gives an empty column.
            for (Object entry : (List<?>) item) {
                if (entry instanceof CtgTree) {
                    TextView name = label(context, ((CtgTree) entry).getDispCtgNm());
                    // Each listener holds its own entry, so a tap reports the category of that
                    // label.
                    name.setOnClickListener(v -> listener.onClickCategoryItem(v, (CtgTree) entry));
                    column.addView(name);
                }
            }
            return column;
        }
        if ((row.getViewType() == 21 || row.getViewType() == 22) && item instanceof FilterHeaderData) {
            String count = ((FilterHeaderData) item).getItemCount();
            // A null or empty count shows as "0" in the filter text.
            return textView(context, context.getString(StringRes2.special_store_filter, TextUtils.isEmpty(count) ? "0" : count), null);
        }
        return super.createRowView(parent, row);
    }

    @Override
    protected void onRowClick(View view, ListItemData row, int position) {
        // Both filter row types open the filter through filterHelper instead of the base class's
        // row tap.
        if (row.getViewType() == 21 || row.getViewType() == 22) {
            filterHelper.onFilterViewClick();
        } else {
            super.onRowClick(view, row, position);
        }
    }

    private static TextView label(Context context, String text) {
        TextView view = new TextView(context);
        int pad = DimenUtils.dpToPx(context, 12);
        // pad/2 makes the vertical padding half the horizontal one: sides of 24px get 12px top and
        // bottom.
        view.setPadding(pad, pad / 2, pad, pad / 2);
        view.setText(text);
        view.setTextColor(0xFF222222);
        return view;
    }
}
