/*
 * Shows trip theme lists and forwards theme taps and "more" requests to a TripThemePresenter. A
 * "more" click stores its item and index on a Handler and posts message 1, and the presenter is
 * called when that message is handled, only if the fragment is still added. Pull-to-refresh resets
 * the adapter and reloads the data, while reaching the end of the list loads more data silently.
 * createContentView builds the presenter; the adapter that getAdapter builds is never linked to
 * it.
 */
package com.minolio.base.presentation.malltemplate.trip;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minolio.base.data.entity.trip.AreaCornrList;
import com.minolio.base.presentation.AbstractMallBottomListFragment;
import com.minolio.base.presentation.malltemplate.trip.presenter.TripThemePresenter;

import unnamed.AdapterBase;
import unnamed.AreaClickListener;
import unnamed.ClickUtils;
import unnamed.ItemMoreClickListener;
import unnamed.ListItem;
import unnamed.ListPresenter;
import unnamed.TripThemeAdapter;
import unnamed.TripThemeView;

public class TripThemeFragment extends AbstractMallBottomListFragment implements TripThemeView, ItemMoreClickListener, AreaClickListener {

    public TripThemeAdapter adapter;
    public TripThemePresenter presenter;

    @Override
    public AdapterBase getAdapter() {
        adapter = new TripThemeAdapter(getDisplayMall(), this, this);
        return adapter;
    }

    @Override
    public void loadData() {
        presenter.loadData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Recreated on each attach; the no-argument Handler binds to the looper of the attaching
        // thread.
        moreDataHandler = new MoreDataHandler();
    }

    @Override
    public void onClick(AreaCornrList item, String... categoryIds) {
        // Resets paging to page "0" and asks for more with -1 in place of a row index; the
        // category ids are not used here, and there is no double-click guard.
        item.setPage("0");
        presenter.onItemMore(item, -1);
    }

    public MoreDataHandler moreDataHandler;

    @Override
    public void onItemMoreClick(ListItem item, int basisImageHeight, int curAbsIndex) {
        // The click is ignored until both the presenter and the handler exist.
        if (item != null && null != presenter && null != moreDataHandler) {
            if (ClickUtils.checkDoubleClick()) {
                return;
            }
            // The item must be an AreaCornrList, otherwise the cast throws; the item and index are
            // read back when message 1 is handled.
            moreDataHandler.setMoreData((AreaCornrList) item, curAbsIndex);
            moreDataHandler.sendEmptyMessage(1);
        }
    }

    public class MoreDataHandler extends Handler {
        public AreaCornrList item;
        public int position;

        public void setMoreData(AreaCornrList item, int position) {
            this.item = item;
            this.position = position;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Skips the presenter call when the fragment was detached or began removal after the
            // message was sent.
            if (getActivity() != null && isAdded() && !isRemoving()) {
                if (presenter != null) {
                    if (msg.what == 1) {
                        presenter.onItemMore(item, position);
                    }
                }
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listDelegate.supportPullToRefresh(this::refreshAll);
        listDelegate.supportAutoMoreData(this::loadMoreSilently);
    }

    private void refreshAll() {
        if (adapter != null) {
            adapter.refresh();
        }
        // The adapter is reset first; when it is null, only the data reload runs.
        presenter.refreshData();
    }

    private void loadMoreSilently() {
        presenter.moreDataWithoutReacting();
    }

    @Override
    public ListPresenter getListPresenter() {
        return presenter;
    }

    @Override
    public View createHeaderView(LayoutInflater inflater, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = listDelegate.inflateRecycler(inflater, container);

        // Built with each content view; the handler and the refresh callbacks reach it through the
        // field.
        presenter = new TripThemePresenter(this, listDelegate.getModel(), this);

        return v;
    }
}
