/*
 * Builds the title row as a brand detail header and fills it with the category's level, its
 * parent's name and its title. It then forwards the header's three taps to the caller's listener.
 * Nothing is kept here; the returned header is the only link to the listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.minolio.base.presentation.productlist.brandshop.view.BrandDetailHeaderLayout;
import com.minolio.base.presentation.productlist.common.entity.CommonProductsCategoryHeaderData;

/** The category title row of a product list: the "all" and parent categories, and the category, which opens the category select. */
public final class CategoryTitleHolder {
    /** The taps on the title row; indicatorView is the category's select indicator. */
    public interface CategoryClickListener {
        void OnCategoryTitleClick(ImageView indicatorView, View view);

        void OnCategoryGrandParentClick(View view);

        void OnCategoryParentClick(View view);
    }

    private CategoryTitleHolder() {
    }

    /**
     * data and listener must not be null, because both are used without a check: data at once, the
     * listener at tap time.
     */
    public static View create(Context context, CommonProductsCategoryHeaderData data, CategoryClickListener listener) {
        BrandDetailHeaderLayout header = new BrandDetailHeaderLayout(context);
        header.setCategoryTitle(data.getDispCtgLvl(), data.getPrevCategoryName(), data.getTitle());
        header.setCategoryTitleListener(new BrandDetailHeaderLayout.CategoryTitleListener() {
            @Override
            public void OnCategoryTitleClick(View view) {
                // The header's more button goes along as the indicator, so the listener gets it
                // next to the tapped view without reaching into the header.
                listener.OnCategoryTitleClick(header.categoryMoreButton, view);
            }

            @Override
            public void OnCategoryGrandParentClick(View view) {
                listener.OnCategoryGrandParentClick(view);
            }

            @Override
            public void OnCategoryParentClick(View view) {
                listener.OnCategoryParentClick(view);
            }
        });
        return header;
    }
}
