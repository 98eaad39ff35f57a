/*
 * Builds a list screen's RecyclerView inside a SwipeRefreshLayout and forwards model changes to
 * its adapter. inflateRecycler must run first, because it creates both views and a new ListModel.
 * setAdapter then hands that model to the screen's adapter, so an adapter set before a later
 * inflateRecycler stays on the old model. Load-more depends on updateMoreScroll, the model's
 * hasNext and loadMoreAt, and initScrollListener resets them. The footer's view is kept in
 * FooterAdapter, which reports an insert, change or removal at position 0.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The list of a list screen: a RecyclerView in a pull-to-refresh frame over the screen's
 * {@link ListModel} (a new one for each view), shown through the screen's adapter. Pulling down
 * and scrolling near the end call the screen back once it asks for them. Its footer row shows
 * below the rows where the list holds it ({@link ListCallbacks}).
 */
public class RecyclerHelper {
    /** Pulling the list down asks for it again. */
    public interface RefreshListener {
        void onRefresh();
    }

    /** The list was scrolled near its end. */
    public interface AutoLoadMoreListener {
        void onLoadMore();
    }

    /**
     * Starts empty and is replaced on each inflateRecycler; setAdapter binds whichever model is
     * current when it is called.
     */
    private ListModel model = new ListModel(false);
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    final FooterAdapter footer = new FooterAdapter();
    /**
     * Governs both the loading row and the load-more trigger; it starts true.
     */
    private boolean updateMoreScroll = true;
    /**
     * The item count at which load-more last fired; -1 means it has not fired yet, and no real
     * count matches it.
     */
    private int loadMoreAt = -1;

    /** Makes the list and a new empty model; returns the list's frame. */
    public View inflateRecycler(LayoutInflater inflater, ViewGroup container) {
        model = new ListModel(false);
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        refreshLayout = new SwipeRefreshLayout(inflater.getContext());
        // -1 in both directions fills the refresh frame.
        refreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(-1, -1));
        refreshLayout.setEnabled(false);
        return refreshLayout;
    }

    public ListModel getModel() {
        return model;
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /** Shows the model through adapter. */
    public void setAdapter(AdapterBase adapter) {
        // The model is given before the adapter is attached, so the first layout already reads it.
        adapter.setModel(model);
        recyclerView.setAdapter(adapter);
    }

    public void supportPullToRefresh(RefreshListener listener) {
        refreshLayout.setEnabled(true);
        // Runs on every pull; the spinner keeps turning until notifyAdapter stops it.
        refreshLayout.setOnRefreshListener(listener::onRefresh);
    }

    /**
     * Scrolling to within three rows of the end calls listener, once for each length of the list,
     * while more rows may follow (the model's last page said so, and {@link #setUpdateMoreScroll}).
     */
    public void supportAutoMoreData(AutoLoadMoreListener listener) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // The cast relies on the LinearLayoutManager set in inflateRecycler.
                LinearLayoutManager manager = (LinearLayoutManager) view.getLayoutManager();
                int count = view.getAdapter() == null ? 0 : view.getAdapter().getItemCount();
                // Fires only on downward scrolls, and once per item count. Example: with 20 items
                // and row 17 the last visible, 17 >= 17 fires and sets loadMoreAt to 20, so
                // further scrolling at 20 items asks for nothing until the count changes.
                if (dy > 0 && count > 0 && count != loadMoreAt && updateMoreScroll && getModel().hasNext()
                        && manager.findLastVisibleItemPosition() >= count - 3) {
                    loadMoreAt = count;
                    // Posting runs the listener after the scroll pass, outside the layout
                    // callback, so it may change the adapter.
                    view.post(listener::onLoadMore);
                }
            }
        });
    }

    /** The adapter that the row changes are told to (the list's own here). */
    RecyclerView.Adapter<?> adapter() {
        // Null before inflateRecycler or before an adapter is set; every notify method checks it,
        // so calls made before then are dropped.
        return recyclerView == null ? null : recyclerView.getAdapter();
    }

    /** The model changed: the list shows it again and a pull that asked for it is over. */
    public void notifyAdapter() {
        if (refreshLayout != null) refreshLayout.setRefreshing(false);
        if (adapter() != null) adapter().notifyDataSetChanged();
    }

    /**
     * This and the methods below pass adapter positions straight to the list's adapter.
     */
    public void notifyAdapter(int position) {
        if (adapter() != null) adapter().notifyItemChanged(position);
    }

    public void notifyItemInserted(int position) {
        if (adapter() != null) adapter().notifyItemInserted(position);
    }

    public void notifyItemRemoved(int position) {
        if (adapter() != null) adapter().notifyItemRemoved(position);
    }

    public void notifyItemRangeInserted(int positionStart, int itemCount) {
        if (adapter() != null) adapter().notifyItemRangeInserted(positionStart, itemCount);
    }

    public void notifyItemRangeChanged(int positionStart, int itemCount) {
        if (adapter() != null) adapter().notifyItemRangeChanged(positionStart, itemCount);
    }

    public void notifyItemRangeRemoved(int positionStart, int itemCount) {
        if (adapter() != null) adapter().notifyItemRangeRemoved(positionStart, itemCount);
    }

    /** The footer of footerType: 4 (an empty list) says the list is empty; 2 (a list with rows) and others show none. */
    public void setFooterView(int footerType) {
        // Before inflateRecycler there is no context to build a view with, so the footer is left
        // unchanged.
        if (recyclerView == null) {
            return;
        }
        TextView empty = null;
        // Only type 4 builds a view. For any other type, empty stays null, and show then removes
        // any existing footer.
        if (footerType == 4) {
            empty = new TextView(recyclerView.getContext());
            empty.setText(R.string.list_footer_empty);
            empty.setGravity(Gravity.CENTER);
            // 120 dp in pixels: at density 2.0 the text is at least 240 px tall.
            empty.setMinHeight((int) (120 * recyclerView.getResources().getDisplayMetrics().density));
        }
        footer.show(empty);
    }

    /** Shows footerView after the last row (footerType: 2, a list with rows; 4, an empty list). */
    public void setFooterView(ViewGroup footerView, int footerType) {
        // Replaces whatever footer was there, loading row included; a null footerView removes the
        // row.
        footer.show(footerView);
    }

    /** A loading row at the end, while more rows may follow. */
    public void showFooterLoading() {
        // Does nothing before inflateRecycler or while updateMoreScroll is off. A new bar replaces
        // any loading row already there, which is reported as a change.
        if (recyclerView != null && updateMoreScroll) {
            footer.show(new ProgressBar(recyclerView.getContext()));
        }
    }

    /** Whether more rows may follow: the loading row and scrolling for more are only shown while they may. */
    public void setUpdateMoreScroll(boolean updateMoreScroll) {
        this.updateMoreScroll = updateMoreScroll;
        // Only a loading row is removed; a text footer or a given footer view stays.
        if (!updateMoreScroll && footer.view instanceof ProgressBar) {
            footer.show(null);
        }
    }

    /** Back to the start: no loading row, and more rows may follow again. */
    public void initScrollListener() {
        // Turning updateMoreScroll off first removes any loading row. It is then switched back on
        // directly, and loadMoreAt is cleared so the next scroll near the end fires at any count.
        setUpdateMoreScroll(false);
        updateMoreScroll = true;
        loadMoreAt = -1;
    }

    public int getChildCount() {
        // 0 before inflateRecycler; it counts the child views laid out on screen, not the
        // adapter's items.
        return recyclerView == null ? 0 : recyclerView.getChildCount();
    }

    public View getChildAt(int index) {
        // The index is among the views on screen, and the call needs inflateRecycler to have run.
        return recyclerView.getChildAt(index);
    }

    public RecyclerView.ViewHolder getChildViewHolder(View child) {
        return recyclerView.getChildViewHolder(child);
    }

    public void scrollToPosition(int position) {
        if (recyclerView != null) recyclerView.scrollToPosition(position);
    }

    public void scrollToPositionWithOffset(int position, int offset) {
        // The cast relies on the LinearLayoutManager set in inflateRecycler.
        if (recyclerView != null) ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, offset);
    }

    /** The adapter position of the first row on screen, or -1 (a list laid out by a LinearLayoutManager). */
    public static int findFirstVisibleItemPosition(RecyclerView view) {
        // A null view or any other kind of layout manager gives -1.
        RecyclerView.LayoutManager manager = view == null ? null : view.getLayoutManager();
        return manager instanceof LinearLayoutManager ? ((LinearLayoutManager) manager).findFirstVisibleItemPosition() : -1;
    }

    public static int findLastVisibleItemPosition(RecyclerView view) {
        RecyclerView.LayoutManager manager = view == null ? null : view.getLayoutManager();
        // Gives -1 in the same cases as findFirstVisibleItemPosition.
        return manager instanceof LinearLayoutManager ? ((LinearLayoutManager) manager).findLastVisibleItemPosition() : -1;
    }

    /** The single footer row: the view shown there, or no row. */
    static final class FooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The footer's view; null means there is no row.
         */
        View view;

        void show(View footerView) {
            // Transitions: a view to null removes row 0, null to a view inserts it, a view to
            // another view changes it, and null to null reports nothing.
            boolean had = view != null;
            view = footerView;
            if (had && footerView == null) {
                notifyItemRemoved(0);
            } else if (!had && footerView != null) {
                notifyItemInserted(0);
            } else if (footerView != null) {
                notifyItemChanged(0);
            }
        }

        @Override
        public int getItemCount() {
            return view == null ? 0 : 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // An empty FrameLayout; the footer view is placed in it at bind time.
            return new RecyclerView.ViewHolder(new FrameLayout(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            FrameLayout frame = (FrameLayout) holder.itemView;
            // Each bind sets full width and wrap-content height on the frame.
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The holder may be rebound, so any view left from the last bind is cleared first.
            frame.removeAllViews();
            // A view can have only one parent, and addView throws if it already has one, so the
            // footer is first taken out of any earlier frame.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            frame.addView(view);
        }
    }
}
