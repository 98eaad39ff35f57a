/*
 * Reports a RecyclerView's first visible row through RecyclerHelper and its first wholly visible
 * row through its LinearLayoutManager.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** The visible rows of a list laid out in a line or a grid. */
public final class LayoutManagerUtils {
    private LayoutManagerUtils() {
    }

    public static int findFirstVisibleItemPosition(RecyclerView view) {
        return RecyclerHelper.findFirstVisibleItemPosition(view);
    }

    public static int findFirstCompletelyVisibleItemPosition(RecyclerView view) {
        // Grid managers extend LinearLayoutManager and pass this check. Any other manager, or
        // none, gives -1.
        return view.getLayoutManager() instanceof LinearLayoutManager
                ? ((LinearLayoutManager) view.getLayoutManager()).findFirstCompletelyVisibleItemPosition() : -1;
    }
}
