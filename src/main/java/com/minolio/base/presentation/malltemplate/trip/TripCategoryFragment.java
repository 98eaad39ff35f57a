/*
 * Shows a trip category list for either the package or the activity menu, chosen by the "menuId"
 * argument, and forwards user actions to a TripCategoryPresenter. onCreate reads the menu id,
 * createContentView builds the presenter with a package flag, and getAdapter builds the adapter;
 * whichever of the last two runs second links the adapter to the presenter. "More" clicks on a row
 * are stored on a Handler and posted as message 1, so the presenter is called on a later loop pass
 * and only if the fragment is still added. Pull-to-refresh clears the adapter and reloads the
 * data, while reaching the list end loads more data silently.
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
import com.minolio.base.presentation.malltemplate.trip.presenter.TripCategoryPresenter;

import unnamed.AdapterBase;
import unnamed.AreaClickListener;
import unnamed.ClickUtils;
import unnamed.ItemMoreClickListener;
import unnamed.ListItem;
import unnamed.ListPresenter;
import unnamed.TripCategoryAdapter;
import unnamed.TripCategoryHelper;
import unnamed.TripCategoryView;

public class TripCategoryFragment extends AbstractMallBottomListFragment implements TripCategoryView, ItemMoreClickListener, AreaClickListener {

    public TripCategoryAdapter adapter;
    public TripCategoryPresenter presenter;
    /**
     * Stays null when there are no arguments and becomes "" when the key is absent; only "package"
     * is treated differently.
     */
    public String menuId;

    /**
     * Created with the fragment and passed to every adapter that getAdapter builds.
     */
    public TripCategoryHelper helper = new TripCategoryHelper(this);

    @Override
    public AdapterBase getAdapter() {
        // Each call builds a new adapter and replaces the field, so later calls act on the newest
        // adapter.
        adapter = new TripCategoryAdapter(getDisplayMall(), this, this, this, helper);
        return adapter;
    }

    @Override
    public void loadData() {
        presenter.loadData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Any value other than "package", including null, is tracked as the activity screen.
        if ("package".equals(menuId)) {
            getTrackingParam().setDepth1("TP_TripPackageFragment");
        } else {
            getTrackingParam().setDepth1("TP_TripActivityFragment");
        }
        super.onActivityCreated(savedInstanceState);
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
        if (ClickUtils.checkDoubleClick()) {
            return;
        }
        // Restarts paging at page "0", filtered by the first category id, so callers must pass at
        // least one id; -1 is passed instead of a row index.
        item.setPage("0");
        item.setFilterId(categoryIds[0]);
        presenter.onItemMore(item, -1);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            menuId = bundle.getString("menuId", "");
        }
    }

    public MoreDataHandler moreDataHandler;

    @Override
    public void onItemMoreClick(ListItem item, int basisImageHeight, int curAbsIndex) {
        // The click is dropped silently while the presenter or the handler is still null, and also
        // when it follows too quickly after a previous click.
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

            // The fragment may have been detached or removed between sending and handling, so the
            // presenter is called only while it is still added.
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
        // The adapter is reset before the presenter reloads; a missing adapter only skips the
        // reset.
        presenter.refreshData();
    }

    private void loadMoreSilently() {
        presenter.moreDataWithoutReacting();
    }

    @Override
    public void refresh() {
        // Redraws only the tab item holder and leaves the list data untouched.
        adapter.refreshTabItemViewHolder();
    }

    @Override
    public void setPlayingViewVisible(boolean visible) {
        if (adapter != null) {
            adapter.setPlayingViewVisible(visible);
        }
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

        // A new presenter is built each time the content view is created; its flag is true only
        // for the package menu.
        presenter = new TripCategoryPresenter(this, listDelegate.getModel(), this, "package".equals(menuId));

        // Covers the case where getAdapter ran first: the existing adapter gets the new presenter
        // as its contract.
        if (adapter != null) {
            adapter.setvContract(presenter);
        }

        return v;
    }
}
