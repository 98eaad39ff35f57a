/*
 * Forwards each node and level straight to the tree's addNode, so the call order alone sets the
 * tree's shape.
 */
package unnamed;

/** Adds nodes to a category tree in order, each under the last node of the level above. */
public class CategoryTreeBuilder<T> {
    private final CategoryTree<T> tree;

    public CategoryTreeBuilder(CategoryTree<T> tree) {
        this.tree = tree;
    }

    public void sequentiallyAddNextNode(T node, int level) {
        tree.addNode(node, level);
    }
}
