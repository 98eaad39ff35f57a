/*
 * Lists the tree's visible nodes and asks the tree afresh on every count, item and view call, so a
 * toggle shows as soon as the adapter is notified. The selection set belongs to the caller and is
 * changed in place. A tap on a leaf replaces the set's contents and tells the listener; a tap on a
 * parent folds or unfolds it.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.minolio.base.data.entity.specialstore.CtgTree;

import java.util.List;
import java.util.Set;

/**
 * The shown nodes of a category tree, indented by level: a node with children folds and unfolds
 * them when tapped, any other node is chosen (its position goes into selectedIds).
 */
public class CategoryTreeAdapter extends BaseAdapter {
    private final Activity activity;
    /**
     * Holds list positions, not nodes, so after a fold or unfold the bold row can be a different
     * category.
     */
    private final Set<Long> selectedIds;
    private final CategoryTree<CtgTree> tree;
    private final int levels;
    private CategoryItemClickListener listener;

    public CategoryTreeAdapter(Activity activity, Set<Long> selectedIds, CategoryTree<CtgTree> tree, int levels) {
        this.activity = activity;
        this.selectedIds = selectedIds;
        this.tree = tree;
        this.levels = levels;
    }

    public void setSCategoryItemClickListener(CategoryItemClickListener listener) {
        this.listener = listener;
    }

    private List<CtgTree> nodes() {
        return tree.getVisibleNodes();
    }

    @Override
    public int getCount() {
        return nodes().size();
    }

    @Override
    public CtgTree getItem(int position) {
        return nodes().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
        CtgTree node = getItem(position);
        // Levels deeper than levels - 1 are drawn at that depth. For example, with levels 3 a node
        // of level 5 draws as level 2 and is padded 3 × 14 dp on the left.
        int level = Math.min(tree.getLevel(node), levels - 1);
        int pad = DimenUtils.dpToPx(activity, 14);
        view.setPadding(pad * (level + 1), pad, pad, pad);
        view.setText(node.getDispCtgNm());
        view.setTextColor(0xFF222222);
        view.setBackgroundColor(level == 0 ? 0xFFFFFFFF : 0xFFF5F5F5);
        view.setTypeface(null, selectedIds.contains((long) position) ? Typeface.BOLD : Typeface.NORMAL);
        view.setOnClickListener(v -> {
            if (tree.hasChildren(node)) {
                tree.toggle(node);
                // The visible list changes length, so the whole list is redrawn.
                notifyDataSetChanged();
            } else {
                // Only one leaf is selected at a time, and the old bold row turns normal on its
                // next redraw.
                selectedIds.clear();
                selectedIds.add((long) position);
                if (listener != null) {
                    listener.OnItemClick(node);
                }
            }
        });
        return view;
    }
}
