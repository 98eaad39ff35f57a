/*
 * Keeps nodes and their levels in two parallel lists in insertion order, and remembers unfolded
 * nodes by their index. Nodes are found by indexOf, so equal nodes share the first one's index.
 * getLevel gives 0 for a node that is not in the tree.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** {@link CategoryTree} over a list of nodes and their levels. */
public class CategoryTreeImpl<T> implements CategoryTree<T> {
    private final List<T> nodes = new ArrayList<>();
    private final List<Integer> levels = new ArrayList<>();
    private final Set<Integer> expanded = new HashSet<>();

    @Override
    public void addNode(T node, int level) {
        nodes.add(node);
        levels.add(level);
    }

    @Override
    public void collapseChildren(T node) {
        if (node == null) {
            expanded.clear();
        } else {
            expanded.remove(nodes.indexOf(node));
        }
    }

    @Override
    public List<T> getVisibleNodes() {
        List<T> visible = new ArrayList<>();
        // hiddenBelow is the level under which rows are skipped. With levels 0,1,1,0, rows 0 and 3
        // show when nothing is unfolded, and all four show once row 0 is unfolded.
        int hiddenBelow = Integer.MAX_VALUE;
        for (int i = 0; i < nodes.size(); i++) {
            int level = levels.get(i);
            if (level > hiddenBelow) {
                // A skipped row leaves hiddenBelow alone, so a folded parent hides its whole
                // subtree, including unfolded descendants.
                continue;
            }
            hiddenBelow = expanded.contains(i) ? Integer.MAX_VALUE : level;
            visible.add(nodes.get(i));
        }
        return visible;
    }

    @Override
    public int getLevel(T node) {
        int index = nodes.indexOf(node);
        return index < 0 ? 0 : levels.get(index);
    }

    @Override
    public boolean hasChildren(T node) {
        int index = nodes.indexOf(node);
        // A node has children when the very next node is deeper.
        return index >= 0 && index + 1 < nodes.size() && levels.get(index + 1) > levels.get(index);
    }

    @Override
    public void toggle(T node) {
        int index = nodes.indexOf(node);
        if (!expanded.remove(index)) {
            expanded.add(index);
        }
    }
}
