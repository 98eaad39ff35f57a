/*
 * Keeps the sticky rows' views and moves them between their list rows and a pinned area above the
 * list. updateStickyView makes each view once per index and key and makes it the slot's current
 * view. The scroll listener records the list and calls updatePins, which finds each current view's
 * row in the first adapter's model. It pins the view once the first visible position passes that
 * row, and puts the view back into the row's holder when the row returns. Nothing pins until both
 * createAboveRootView has run and the list has scrolled once.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.presentation.productlist.specialstore.view.SpecialCtgNormalMenuView;

import java.util.HashMap;
import java.util.Map;

/**
 * The sticky rows of a list screen (slots, each a view chosen by key): the screen makes and
 * refreshes the views, which are rows of its list; once a slot's row scrolls above the top of the
 * list, its view stays at the top (in the view above the list) until the row comes back.
 */
public class StickyController {
    /**
     * Makes and refreshes views unless a subclass overrides createView and refreshView;
     * StickyHeaderManagerImpl overrides both and passes a null host.
     */
    private final SpecialStoreView host;
    /**
     * Views are cached under "index:key" (index 1 and key "A" give "1:A") and kept until reset.
     */
    private final Map<String, View> views = new HashMap<>();
    /**
     * One current view per slot. This array and keyBlocked are sized by the number of heights
     * passed in; the heights themselves are not kept.
     */
    private final View[] current;
    private final boolean[] keyBlocked;
    /**
     * Null until createAboveRootView runs; updatePins does nothing while it is null.
     */
    private LinearLayout above;
    /**
     * Set only by the scroll listener, so initStickyPosition and setEmphasisViewMode do nothing
     * before the first scroll.
     */
    private RecyclerView list;
    private boolean emphasisViewMode;

    /**
     * Every index passed to the other methods must be below the heights' length, or the arrays
     * throw.
     */
    public StickyController(int[] stickyHeaderHeights, SpecialStoreView host) {
        this.host = host;
        current = new View[stickyHeaderHeights.length];
        keyBlocked = new boolean[stickyHeaderHeights.length];
    }

    protected View createView(int index, String key) {
        return host.createStickyHeaderView(index, key);
    }

    protected void refreshView(View view, int index, String key, Object... msg) {
        host.refreshStickyHeaderView(view, index, key, msg);
    }

    /** The view that holds the pinned rows; it goes above the list. */
    public View createAboveRootView(Context context) {
        above = new LinearLayout(context);
        above.setOrientation(LinearLayout.VERTICAL);
        above.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return above;
    }

    public RecyclerView.OnScrollListener getStickyViewScrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The list is kept for the calls that are not driven by scrolling.
                list = recyclerView;
                updatePins();
            }
        };
    }

    /** Makes (once) and refreshes the view of the slot under key, which becomes the slot's view. */
    public void updateStickyView(int index, String key, Object... msg) {
        View view = views.get(index + ":" + key);
        if (view == null) {
            view = createView(index, key);
            // A null from createView leaves the slot as it was and caches nothing, so the next
            // call tries again.
            if (view == null) {
                return;
            }
            views.put(index + ":" + key, view);
        }
        View old = current[index];
        // A replaced view that is pinned leaves the pinned area, so it does not stay on screen;
        // one still in a row stays where it is.
        if (old != null && old != view && isPinned(old)) {
            above.removeView(old);
        }
        current[index] = view;
        // The refresh runs on every call, the cached view included; msg is passed on unchanged.
        refreshView(view, index, key, msg);
    }

    public View getStickyView(int index, String key) {
        return views.get(index + ":" + key);
    }

    /** The rows above the slot's row changed: its view is pinned or unpinned anew. */
    public void initStickyPosition(int dataPos) {
        if (list != null) {
            // Posted to the list's queue, so pins are worked out after the current change has been
            // handled.
            list.post(this::updatePins);
        }
    }

    public void setKeyBlocking(int index, boolean blocked) {
        keyBlocked[index] = blocked;
    }

    public boolean isKeyBlocked(int index) {
        return keyBlocked[index];
    }

    /** In the image mode of a store nothing is pinned. */
    public void setEmphasisViewMode(boolean mode) {
        emphasisViewMode = mode;
        // Turning the mode on unpins at once; turning it off waits for the next scroll.
        if (mode && list != null) {
            updatePins();
        }
    }

    /** The like buttons of the menus show the member's likes again. */
    public void updateClip() {
        // Only the menu views are updated; other cached views are skipped.
        for (View view : views.values()) {
            if (view instanceof SpecialCtgNormalMenuView) {
                ((SpecialCtgNormalMenuView) view).updateClip();
            }
        }
    }

    private void updatePins() {
        if (above == null || list == null) {
            return;
        }
        int first = RecyclerHelper.findFirstVisibleItemPosition(list);
        for (View view : current) {
            if (view == null) {
                continue;
            }
            int row = rowOf(view);
            // A view pins when its row is above the first visible row. For example, row 3 pins
            // once the first visible position is 4 and unpins at 3 or less. A view with no row
            // (-1) never pins.
            boolean pin = !emphasisViewMode && row >= 0 && first > row;
            if (pin && view.getParent() != above) {
                // The view comes out of its list row first, since a view can have only one parent.
                detach(view);
                above.addView(view);
            } else if (!pin && view.getParent() == above) {
                above.removeView(view);
                // When the row is back, the view returns into the row's holder if that holder is
                // laid out; otherwise the row is rebound, and SsgBabyAdapter takes the now
                // parentless view.
                RecyclerView.ViewHolder holder = row < 0 ? null : list.findViewHolderForAdapterPosition(row);
                if (holder != null && holder.itemView instanceof ViewGroup) {
                    ((ViewGroup) holder.itemView).addView(view);
                } else if (row >= 0 && list.getAdapter() != null) {
                    list.getAdapter().notifyItemChanged(row);
                }
            }
        }
    }

    /** The list position of the row that shows view, or -1. */
    private int rowOf(View view) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // With a ConcatAdapter only its first adapter is searched, so a found position counts from
        // the top of the list only for that adapter.
        if (adapter instanceof ConcatAdapter && !((ConcatAdapter) adapter).getAdapters().isEmpty()) {
            adapter = ((ConcatAdapter) adapter).getAdapters().get(0);
        }
        ListModel model = adapter instanceof AdapterBase ? ((AdapterBase) adapter).getModel() : null;
        // Compares by identity: the row's item must be the view itself.
        for (int i = 0; model != null && i < model.getCount(); i++) {
            if (model.getItemAtDataArea(i).getItem() == view) {
                // A header row shifts positions by one; a view at data index 2 with a header is at
                // list position 3.
                return i + (model.hasHeader() ? 1 : 0);
            }
        }
        return -1;
    }

    /** Drops the rows' views (pinned ones too); they are made anew. */
    public void reset() {
        // Every cached view is detached, whether pinned or in a row, so none stays on screen once
        // the cache is cleared.
        for (View view : views.values()) {
            detach(view);
        }
        views.clear();
        // Emptied slots are skipped by updatePins until updateStickyView fills them again.
        java.util.Arrays.fill(current, null);
    }

    /** Takes view out of its parent (a row of the list, or the pinned rows). */
    public static void detach(View view) {
        // A view with no parent, or whose parent is not a ViewGroup, is left as it is.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** Whether view is pinned above the list (the list's row then shows nothing). */
    public boolean isPinned(View view) {
        // False before createAboveRootView has run.
        return above != null && view.getParent() == above;
    }
}
