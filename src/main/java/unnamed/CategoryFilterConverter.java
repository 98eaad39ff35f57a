/*
 * Builds a category filter from a recommended category by copying its id, name and level, in that
 * order. Nothing else is carried over, and a null item throws NullPointerException.
 */
package unnamed;

import com.minolio.feature.legacy.data.entity.CategoryFilter;
import com.minolio.feature.legacy.data.entity.CategoryRecommandFilter;

/** Turns a recommended category into a category filter. */
public final class CategoryFilterConverter {
    private CategoryFilterConverter() {
    }

    public static CategoryFilter convertCategoryFilter(CategoryRecommandFilter item) {
        return new CategoryFilter(item.getDispCtgId(), item.getDispCtgNm(), item.getDispCtgLvl());
    }
}
