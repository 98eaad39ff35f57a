/*
 * Only holds the listener type through which a category page's header reports its three taps: the
 * title, the parent category and the grandparent category. The holder class itself cannot be
 * created.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

/** The taps on the category header of a category page. */
public final class CategoryMenuEvents {
    private CategoryMenuEvents() {
    }

    public interface CategoryMenuListener {
        /** The category's title: the category select opens below anchorView. */
        void OnCategoryTitleClick(View menuView, TextView anchorView);

        /** The parent category. */
        void OnCategoryParentClick(View view);

        void OnCategoryGrandParentClick(View view);
    }
}
