/*
 * Builds the sub category grid as a finished view, and the caller's listener hears about taps.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.presentation.productlist.brandshop.view.BrandDetailHeaderLayout;

import java.util.ArrayList;

/** The sub categories row of a product list: their grid, each opening its category. */
public final class RootCategoryHolder {
    /** A sub category was tapped. */
    public interface RootCategoryItemClickListener extends CategoryAdapter.OnItemClickListener {
    }

    private RootCategoryHolder() {
    }

    /**
     * Each call makes a new grid; nothing is kept between calls.
     */
    public static View create(Context context, ArrayList<DispCtgList> categories, RootCategoryItemClickListener listener) {
        BrandDetailHeaderLayout grid = new BrandDetailHeaderLayout(context);
        grid.setCategoryTitle(-1, "", "");
        grid.setCategoryList(categories);
        // The listener type extends the adapter's click listener, so it can be handed to the grid
        // as it is.
        grid.setOnItemClickListener(listener);
        return grid;
    }
}
