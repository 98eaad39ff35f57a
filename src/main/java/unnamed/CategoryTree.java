/*
 * The contract a category list works through. Nodes are added in display order with a level, and
 * getVisibleNodes, toggle and collapseChildren decide which of them show.
 */
package unnamed;

import java.util.List;

/** A tree of categories kept as its nodes in order, each with its level; a node's children follow it at a deeper level. */
public interface CategoryTree<T> {
    void addNode(T node, int level);

    /** Folds node's children away (null: every node's). */
    void collapseChildren(T node);

    /** The nodes shown: those whose parents are all unfolded. */
    List<T> getVisibleNodes();

    int getLevel(T node);

    boolean hasChildren(T node);

    /** Unfolds node's children, or folds them when they show. */
    void toggle(T node);
}
