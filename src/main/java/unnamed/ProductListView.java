/*
 * Declares what a category page's presenter calls on its view: the context, the title, the footer,
 * the filter row's reset state and the category menu. createCtgMenuView takes its parts as untyped
 * values, so their order and types must match what the view reads out of them.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.minolio.base.data.entity.specialstore.SpecialStoreSub;

/** A category page of products as its presenter sees it. */
public interface ProductListView extends ListUpdateView {
    Context getContext();

    void setTitle(SpecialStoreSub storeSub);

    /** Shows footer after the list (mode 2: a list with rows, 4: an empty list). */
    void setFooterView(ViewGroup footer, int mode);

    /** The filters changed; isResetEnable: some are chosen. */
    void updateLnbFilterView(boolean isResetEnable);

    /** Makes the category menu's view: (navigation on, colours, logo, the page's data). */
    void createCtgMenuView(Object... values);

    void updateCtgMenuView(int position);

    View getStickyAdapterView();
}
