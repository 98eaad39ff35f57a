package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The list of a list screen: a RecyclerView in a pull-to-refresh frame over the screen's
 * {@link ListModel} (a new one for each view), shown through the screen's adapter. Pulling down
 * and scrolling near the end call the screen back once it asks for them.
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

    private ListModel model = new ListModel(false);
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;

    /** Makes the list and a new empty model; returns the list's frame. */
    public View inflateRecycler(LayoutInflater inflater, ViewGroup container) {
        model = new ListModel(false);
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        refreshLayout = new SwipeRefreshLayout(inflater.getContext());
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
        adapter.setModel(model);
        recyclerView.setAdapter(adapter);
    }

    public void supportPullToRefresh(RefreshListener listener) {
        refreshLayout.setEnabled(true);
        refreshLayout.setOnRefreshListener(listener::onRefresh);
    }

    /** Scrolling to within three rows of the end calls listener (once per scroll that gets there). */
    public void supportAutoMoreData(AutoLoadMoreListener listener) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                LinearLayoutManager manager = (LinearLayoutManager) view.getLayoutManager();
                int count = view.getAdapter() == null ? 0 : view.getAdapter().getItemCount();
                if (dy > 0 && count > 0 && manager.findLastVisibleItemPosition() >= count - 3) {
                    view.post(listener::onLoadMore);
                }
            }
        });
    }

    /** The model changed: the list shows it again and a pull that asked for it is over. */
    public void notifyAdapter() {
        if (refreshLayout != null) refreshLayout.setRefreshing(false);
        if (recyclerView != null && recyclerView.getAdapter() != null) recyclerView.getAdapter().notifyDataSetChanged();
    }

    public void notifyItemRangeInserted(int positionStart, int itemCount) {
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyItemRangeInserted(positionStart, itemCount);
        }
    }

    public void notifyItemRangeChanged(int positionStart, int itemCount) {
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyItemRangeChanged(positionStart, itemCount);
        }
    }

    public int getChildCount() {
        return recyclerView == null ? 0 : recyclerView.getChildCount();
    }

    public View getChildAt(int index) {
        return recyclerView.getChildAt(index);
    }

    public RecyclerView.ViewHolder getChildViewHolder(View child) {
        return recyclerView.getChildViewHolder(child);
    }

    public void scrollToPosition(int position) {
        if (recyclerView != null) recyclerView.scrollToPosition(position);
    }

    public void scrollToPositionWithOffset(int position, int offset) {
        if (recyclerView != null) ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, offset);
    }
}
