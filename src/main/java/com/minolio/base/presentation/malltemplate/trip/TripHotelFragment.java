/*
 * Shows the trip hotel list and sends taps, tab changes and refreshes to a TripHotelPresenter. The
 * adapter and the presenter are each created in their own callback, and whichever is created
 * second links them together. The fragment listens on the event bus between attach and detach for
 * recent-search updates, which scroll the adapter's recent-search section. "More" clicks are
 * routed by item type, and for TripMainItem also by the height argument, to either a flight load
 * or a regular load.
 */
package com.minolio.base.presentation.malltemplate.trip;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minolio.base.data.entity.trip.AreaCornrList;
import com.minolio.base.data.entity.trip.TripMainItem;
import com.minolio.base.presentation.AbstractMallBottomListFragment;
import com.minolio.base.presentation.malltemplate.trip.presenter.TripHotelPresenter;

import unnamed.AdapterBase;
import unnamed.DataLoadable;
import unnamed.EventBus;
import unnamed.EventSubscribe;
import unnamed.ItemMoreClickListener;
import unnamed.ListItem;
import unnamed.ListPresenter;
import unnamed.TripHotelAdapter;
import unnamed.TripHotelView;

public class TripHotelFragment extends AbstractMallBottomListFragment implements TripHotelView, DataLoadable, ItemMoreClickListener {

    public TripHotelAdapter adapter;
    public TripHotelPresenter presenter;

    @Override
    public AdapterBase getAdapter() {
        adapter = new TripHotelAdapter(getDisplayMall(), this, this);

        // Links the presenter here when createContentView has already run.
        if (presenter != null) {
            adapter.setAdapterModel(presenter);
        }

        return adapter;
    }

    @Override
    public void loadData() {
        presenter.loadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Closes any delayed pop-up when the page becomes visible; hiding the page leaves it as it
        // is.
        if (adapter != null && isVisibleToUser) {
            adapter.closeDelayPopUp();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered on attach and unregistered before super.onDetach, so the bus holds this
        // fragment only while it is attached.
        EventBus.get().register(this);
    }

    @Override
    public void onDetach() {
        EventBus.get().unRegister(this);
        super.onDetach();
    }

    @Override
    public void onItemMoreClick(ListItem item, int basisImageHeight, int curAbsIndex) {
        if (item instanceof TripMainItem) {
            // A height of 36 selects the flight "more" load; any other value loads more hotel
            // data.
            if (basisImageHeight == 36) {
                presenter.loadFlightDataMore((TripMainItem) item, curAbsIndex);
            } else {
                presenter.loadDataMore((TripMainItem) item, curAbsIndex);
            }
        } else if (item instanceof AreaCornrList) {
            // For area items, the height is passed through to the presenter. Items of any other
            // type are ignored.
            presenter.loadDataMore((AreaCornrList) item, basisImageHeight, curAbsIndex);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listDelegate.supportPullToRefresh(this::refreshAll);

    }

    @Override
    public void onTabClick(String type) {
        presenter.onTabChange(type);
    }


    @EventSubscribe(eventTag = "TRIP_RECENTLY_SEARCH_UPDATE")
    public void updateRecentlySearchUpdate(Object hotelTag) {
        // The event payload must be an Integer, otherwise the cast throws; a negative value is
        // clamped to 0, so -3 scrolls to 0.
        int scrollTo = (int) hotelTag;
        if (scrollTo < 0) {
            scrollTo = 0;
        }
        if (adapter != null) {
            adapter.updateRecentlySearch(scrollTo);
        }
    }

    private void refreshAll() {
        if (adapter != null) {
            // Unlike the other trip lists, this adapter refreshes with the true flag before the
            // presenter reloads.
            adapter.refresh(true);
        }
        presenter.refreshData();
    }

    @Override
    public void moreTop20Data(TripMainItem item) {
        if (adapter != null) {
            // Top-20 data is dropped when no adapter exists yet.
            adapter.moreTop20Data(item);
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

        // Rebuilt with each content view, and passed to the adapter if getAdapter already ran.
        presenter = new TripHotelPresenter(this, listDelegate.getModel(), this);

        if (adapter != null) {
            adapter.setAdapterModel(presenter);
        }

        return v;
    }
}
