/*
 * One callback, handed the tree node the user picked.
 */
package unnamed;

import com.minolio.base.data.entity.specialstore.CtgTree;

/** Told when a category of a category tree is chosen. */
public interface CategoryItemClickListener {
    void OnItemClick(CtgTree data);
}
