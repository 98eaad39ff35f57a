/*
 * Declares the index-based sticky row API a screen calls: refreshing a row's view, creating the
 * pinned area, and the scroll listener that drives pinning.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The sticky rows of a list screen, by index. */
public interface StickyHeaderManager {
    void updateStickyHeaderView(int index, Object... values);

    /** The view of the first sticky row (the one in the list). */
    View getAdapterView();

    View createAboveView(Activity activity);

    RecyclerView.OnScrollListener getStickyViewScrollListener();
}
