/*
 * Adds a footer row and column control to RecyclerHelper's list. inflateRecycler builds the list
 * through the superclass and takes the screen's adapter from listView once. It gives that adapter
 * the model and sets a ConcatAdapter with the rows first and the inherited footer last. A
 * GridLayoutManager lays this out, and its span lookup makes the footer full width. Until
 * inflateRecycler runs, recyclerView is null and the scroll, post and listener methods do nothing.
 * A list that leaves the window stops the video model.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.presentation.BaseFragment;
import com.minolio.base.presentation.common.widget.PullToRefreshView;

/**
 * The list helper of a list screen that shows a footer row below its rows (a footer view, or a
 * loading row while more rows may follow): the screen's adapter (asked once, when the list is
 * made) over the helper's model, in one column or two. The screen's list calls come here.
 */
public class ListCallbacks extends RecyclerHelper {
    private final RecyclerListView listView;
    private final VideoPlayModel videoModel;
    /**
     * Null until inflateRecycler; methods that use it check it first or return it as is.
     */
    private RecyclerView recyclerView;
    /**
     * Set once in inflateRecycler; before that, adapter() falls back to listView's adapter.
     */
    private AdapterBase adapter;
    /** The list's rows, kept for the screen's life: its presenter takes them before the list is made. */
    private final ListModel model;
    /** The list's frame takes views above the list (sticky rows). */
    private final boolean framed;

    /** The list was scrolled near its end. */
    public interface AutoLoadMoreListener {
        void onAutoLoadMore();
    }

    /** The screen (its host and list), and the model of the video that plays in it (null: none). */
    public ListCallbacks(Fragment host, RecyclerListView listView, VideoPlayModel videoModel, BaseFragment screen) {
        this.listView = listView;
        this.videoModel = videoModel;
        // This list keeps no model of its own, so getModel falls back to RecyclerHelper's. With
        // framed false, inflateRecycler returns the frame unwrapped.
        this.model = null;
        this.framed = false;
    }

    /** The list of a list screen that plays no video, whose presenter fills the helper's one model, in a frame that takes views above it. */
    public ListCallbacks(RecyclerListView listView) {
        this.listView = listView;
        this.videoModel = null;
        this.model = new ListModel(false);
        this.framed = true;
    }

    @Override
    public ListModel getModel() {
        // The second constructor's own model wins; the first leaves the field null and gets
        // RecyclerHelper's.
        return model != null ? model : super.getModel();
    }

    @Override
    public View inflateRecycler(LayoutInflater inflater, ViewGroup container) {
        // Plain inflation uses one column, whatever the screen width.
        return inflateRecycler(inflater, container, false);
    }

    /** The list's frame, the screen's adapter over the model; universal lists take two columns on a wide screen. */
    public View inflateRecycler(LayoutInflater inflater, ViewGroup container, boolean universal) {
        View frame = super.inflateRecycler(inflater, container);
        recyclerView = getRecyclerView();
        // The screen's adapter is fetched here once and kept; the list uses this one from now on.
        adapter = listView.getAdapter();
        // The model is set before the adapter goes on the list, so the adapter already has its
        // rows when the list first asks.
        adapter.setModel(getModel());
        // Rows come first and the footer last, so footer positions start at the adapter's item
        // count, which the span lookup relies on.
        recyclerView.setAdapter(new ConcatAdapter(adapter, footer));
        // Called after the adapter field is set, so the span lookup counts this adapter's rows.
        updateSpan(universal);
        recyclerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(@NonNull View v) {
            }

            @Override
            public void onViewDetachedFromWindow(@NonNull View v) {
                // A list that leaves the screen stops its video.
                if (videoModel != null) {
                    videoModel.play(null);
                }
            }
        });
        if (!framed) {
            return frame;
        }
        // The extra FrameLayout lets views be layered over the list, which fills it fully.
        FrameLayout box = new FrameLayout(inflater.getContext());
        box.addView(frame, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return box;
    }

    /** Pulling the list down calls listener. */
    public void supportPullToRefresh(PullToRefreshView.OnRefreshListener listener) {
        // The listener is adapted to RecyclerHelper's RefreshListener by method reference. Every
        // overload of each kind ends in RecyclerHelper's method.
        supportPullToRefresh((RefreshListener) listener::refresh);
    }

    /** Scrolling near the end of the list calls listener. */
    public void supportAutoMoreData(AutoLoadMoreListener listener) {
        supportAutoMoreData((RecyclerHelper.AutoLoadMoreListener) listener::onAutoLoadMore);
    }

    /** Pulling the list down calls listener (a Kotlin lambda). */
    public void supportPullToRefresh(kotlin.jvm.functions.Function0<?> listener) {
        // The lambda's return value is dropped.
        supportPullToRefresh((RefreshListener) listener::invoke);
    }

    /** Scrolling near the end of the list calls listener (a Kotlin lambda). */
    public void supportAutoMoreData(kotlin.jvm.functions.Function0<?> listener) {
        supportAutoMoreData((RecyclerHelper.AutoLoadMoreListener) listener::invoke);
    }

    /** Runs action on the list's thread once the list is laid out. */
    public void post(Runnable action) {
        // Before inflateRecycler the action is dropped, not queued.
        if (recyclerView != null) {
            recyclerView.post(action);
        }
    }

    /** The scrolling view of the list. */
    public View getScrollable() {
        // Null before inflateRecycler.
        return recyclerView;
    }

    public void stopScroll() {
        if (recyclerView != null) {
            recyclerView.stopScroll();
        }
    }

    public void smoothScrollToPosition(int position) {
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(position);
        }
    }

    /** One column, or two for a universal list on a wide screen; the footer spans them all. */
    public void updateSpan(boolean universal) {
        if (recyclerView == null) {
            return;
        }
        // Two columns only when universal and RecyclerSpanUtil.isUniversal() both hold; otherwise
        // one.
        int spans = universal && RecyclerSpanUtil.isUniversal() ? 2 : 1;
        // Each call builds a new GridLayoutManager that replaces the old one.
        GridLayoutManager manager = new GridLayoutManager(recyclerView.getContext(), spans);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With 2 spans and 10 rows, positions 0 to 9 take 1 span each, and position 10,
                // the footer, takes both.
                return position >= adapter().getItemCount() ? spans : 1;
            }
        });
        recyclerView.setLayoutManager(manager);
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(listener);
        }
    }

    /** The row changes go to the screen's adapter (the list shows it before the footer row). */
    @Override
    RecyclerView.Adapter<?> adapter() {
        // Before inflateRecycler, listView's adapter answers. The footer is never counted here.
        return adapter != null ? adapter : listView.getAdapter();
    }
}
