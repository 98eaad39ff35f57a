/*
 * The view side of a brand product list. It adds title, filter, footer and paging-aware refresh
 * calls to ListUpdateView.
 */
package unnamed;

import android.content.Context;

import com.minolio.base.data.entity.category.CommBrandProductList;

/** A brand's product list as its presenter sees it. */
public interface BrandProductsView extends ListUpdateView {
    Context getContext();

    /** The title bar shows the brand's name, its like and share buttons. */
    void setTitleBar(CommBrandProductList commBrandProductList);

    /** The filters changed; showResetButton: some are chosen. */
    void updateLnbFilterView(boolean showResetButton);

    /** The footer of footerType (4: the list is empty). */
    void setFooterView(int footerType);

    /** The rows changed; hasNext: a next page follows. */
    default void updateListView(boolean hasNext) {
        // The default ignores hasNext and does the plain refresh, so a view that needs the paging
        // flag must override it.
        updateListView();
    }
}
