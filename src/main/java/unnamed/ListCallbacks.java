package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.presentation.BaseFragment;

/**
 * The list helper of a list screen that shows a footer row below its rows (a footer view, or a
 * loading row while more rows may follow): the screen's adapter over the helper's model, in one
 * column or two. The screen's list calls come here.
 */
public class ListCallbacks extends RecyclerHelper {
    private final RecyclerListView listView;
    private final VideoPlayModel videoModel;
    private final FooterAdapter footer = new FooterAdapter();
    private RecyclerView recyclerView;
    private boolean updateMoreScroll = true;

    /** The screen's host and list, and the model of the video that plays in it (null: none). */
    public ListCallbacks(ListFragmentHost host, RecyclerListView listView, VideoPlayModel videoModel, BaseFragment screen) {
        this.listView = listView;
        this.videoModel = videoModel;
    }

    @Override
    public View inflateRecycler(LayoutInflater inflater, ViewGroup container) {
        return inflateRecycler(inflater, container, false);
    }

    /** The list's frame, the screen's adapter over the model; universal lists take two columns on a wide screen. */
    public View inflateRecycler(LayoutInflater inflater, ViewGroup container, boolean universal) {
        View frame = super.inflateRecycler(inflater, container);
        recyclerView = getRecyclerView();
        AdapterBase adapter = listView.getAdapter();
        adapter.setModel(getModel());
        recyclerView.setAdapter(new ConcatAdapter(adapter, footer));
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
        return frame;
    }

    /** One column, or two for a universal list on a wide screen; the footer spans them all. */
    public void updateSpan(boolean universal) {
        if (recyclerView == null) {
            return;
        }
        int spans = universal && RecyclerSpanUtil.isUniversal() ? 2 : 1;
        GridLayoutManager manager = new GridLayoutManager(recyclerView.getContext(), spans);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position >= listView.getAdapter().getItemCount() ? spans : 1;
            }
        });
        recyclerView.setLayoutManager(manager);
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(listener);
        }
    }

    public void setFooterView(int resId) {
        if (recyclerView != null) {
            footer.show(LayoutInflater.from(recyclerView.getContext()).inflate(resId, recyclerView, false));
        }
    }

    public void setFooterView(ViewGroup footerView, int paddingBottom) {
        if (footerView != null) {
            footerView.setPadding(footerView.getPaddingLeft(), footerView.getPaddingTop(), footerView.getPaddingRight(), paddingBottom);
        }
        footer.show(footerView);
    }

    /** A loading row at the end, while more rows may follow. */
    public void showFooterLoading() {
        if (recyclerView != null && updateMoreScroll) {
            footer.show(new ProgressBar(recyclerView.getContext()));
        }
    }

    public void setUpdateMoreScroll(boolean updateMoreScroll) {
        this.updateMoreScroll = updateMoreScroll;
        if (!updateMoreScroll && footer.view instanceof ProgressBar) {
            footer.show(null);
        }
    }

    public void initScrollListener() {
        setUpdateMoreScroll(false);
        updateMoreScroll = true;
    }

    /** The rows changed: the screen's adapter tells the list first, then the helper ends a pull that asked. */
    @Override
    public void notifyAdapter() {
        listView.getAdapter().notifyDataSetChanged();
        super.notifyAdapter();
    }

    public void notifyAdapter(int position) {
        listView.getAdapter().notifyItemChanged(position);
    }

    public void notifyItemRemoved(int position) {
        listView.getAdapter().notifyItemRemoved(position);
    }

    public void notifyItemRangeRemoved(int positionStart, int itemCount) {
        listView.getAdapter().notifyItemRangeRemoved(positionStart, itemCount);
    }

    public void notifyItemInserted(int position) {
        listView.getAdapter().notifyItemInserted(position);
    }

    @Override
    public void notifyItemRangeInserted(int positionStart, int itemCount) {
        listView.getAdapter().notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void notifyItemRangeChanged(int positionStart, int itemCount) {
        listView.getAdapter().notifyItemRangeChanged(positionStart, itemCount);
    }

    /** The single footer row: the view shown there, or no row. */
    private static final class FooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        View view;

        void show(View footerView) {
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
            return new RecyclerView.ViewHolder(new FrameLayout(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            FrameLayout frame = (FrameLayout) holder.itemView;
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            frame.removeAllViews();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            frame.addView(view);
        }
    }
}
