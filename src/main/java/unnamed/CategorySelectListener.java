/*
 * Two callbacks of the category select: one when it closes, one to move to a chosen category.
 */
package unnamed;

import com.minolio.base.data.entity.specialstore.CtgTree;

/** Told when a store's category select closes, and which category it chose. */
public interface CategorySelectListener {
    void onCategorySelected();

    void categorySelectMove(CtgTree ctgTree);
}
