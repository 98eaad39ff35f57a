/*
 * Fragment that hosts the trip home list and forwards user actions to a TripHomePresenter.
 * createListView builds the recycler and the presenter, getAdapter builds the adapter, and the
 * fragment hands itself to the presenter as view and bridge and to the adapter as its listeners,
 * so tab, more and filter clicks come back here and go on to the presenter. Between onAttach and
 * onDetach it is registered on an event bus, which delivers recent-search counts and web view init
 * to the adapter.
 */
package com.minolio.base.presentation.malltemplate.trip;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minolio.base.data.entity.trip.ThangItemUnit;
import com.minolio.base.data.entity.trip.TripMainItem;
import com.minolio.base.presentation.AbstractMallBottomListFragment;
import com.minolio.base.presentation.malltemplate.trip.presenter.TripHomePresenter;

import unnamed.EventBusHub;
import unnamed.EventSubscribe;
import unnamed.ItemMoreClickListener;
import unnamed.MoreClickableItem;
import unnamed.Presenter;
import unnamed.RecyclerAdapter;
import unnamed.ThangFilterClickListener;
import unnamed.TripHomeAdapter;
import unnamed.TripHomeView;
import unnamed.TripTabClickListener;

@Deprecated
public class TripHomeFragment extends AbstractMallBottomListFragment implements TripHomeView, TripTabClickListener, ItemMoreClickListener, ThangFilterClickListener {
    public TripHomePresenter presenter;

    public TripHomeAdapter adapter;

    @Override
    public View createTopView(LayoutInflater inflater, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public View createListView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = listHelper.inflateRecycler(inflater, container);
        // The presenter exists only from here on; loadData and the click handlers call it with no
        // null check.
        presenter = new TripHomePresenter(this, listHelper.getModel(), this);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        listHelper.supportPullToRefresh(this::refreshData);
        listHelper.supportAutoMoreData(this::loadMoreData);
    }

    @Override
    public Presenter getPresenter() {
        return presenter;
    }


    @Override
    public RecyclerAdapter getAdapter() {
        // Each call builds a fresh adapter and replaces the field, so refresh and update calls
        // reach the most recently returned one.
        adapter = new TripHomeAdapter(getDisplayMall(), this, this, this);
        return adapter;
    }

     @Override
    public void loadData() {
        presenter.loadData();
    }

    private void refreshData() {
        if (adapter != null) {
            adapter.refresh();
        }
        presenter.refreshData();
    }

    private void loadMoreData() {
        presenter.moreDataWithoutReacting();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventBusHub.get().register(this);
    }

    @Override
    public void onDetach() {
        EventBusHub.get().unRegister(this);
        super.onDetach();
    }

    @EventSubscribe(eventTag = "TRIP_RECENTLY_SEARCH_UPDATE")
    public void updateRecentlySearchUpdate(Object updateCount) {
        // Unboxing fails with ClassCastException unless the event carries an Integer; negative
        // counts clamp to zero, e.g. -1 becomes 0.
        int count = (int)updateCount;
        if (count < 0) //최근검색어 없는경우
            count = 0;
        if (adapter != null)
            adapter.updateRecentlySearch(count);
    }

    @Override
    public void onTabClick(String typeId) {
        // The tab id reaches loadListData as params[0], which makes the presenter clear the model
        // before adding the new tab's rows.
        adapter.refresh();
        presenter.loadData(typeId);
    }

    @EventSubscribe(eventTag = "TRIP_WEBVIEW_INIT")
    public void completeWebViewInit() {
        if (adapter != null)
            adapter.completeWebViewInit();
    }

    @Override
    public void onItemMoreClick(MoreClickableItem item, int viewType, int position) {
        // Dispatch is by runtime type; any other item type is ignored.
        if (item instanceof TripMainItem) {
            presenter.loadDataMore((TripMainItem)item, position);
        } else if (item instanceof ThangItemUnit) {
            presenter.loadDataMoreThang((ThangItemUnit)item, position);
        }
    }

    @Override
    public void moreTop20Data(TripMainItem item) {
        if (adapter != null)
            adapter.moreTop20Data(item);
    }

    @Override
    public void onFilterClick(ThangItemUnit data) {
        // Position -1 tells the presenter to restart this section at page 1 and rebuild its rows
        // after the view type 26 header.
        presenter.loadDataMoreThang(data, -1);
    }
}
