/*
 * Shows popular trip areas and forwards tab selections and category clicks to a
 * TripPopularPresenter. createContentView creates the presenter, which is never handed to the
 * adapter that getAdapter builds. Pull-to-refresh resets the adapter and then reloads the data,
 * and reaching the end of the list loads more data silently.
 */
package com.minolio.base.presentation.malltemplate.trip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minolio.base.data.entity.trip.AreaCornrList;
import com.minolio.base.presentation.AbstractMallBottomListFragment;
import com.minolio.base.presentation.malltemplate.trip.presenter.TripPopularPresenter;

import unnamed.AdapterBase;
import unnamed.AreaClickListener;
import unnamed.ClickUtils;
import unnamed.DataLoadable;
import unnamed.ListPresenter;
import unnamed.TripPopularAdapter;
import unnamed.TripPopularView;

public class TripPopularFragment extends AbstractMallBottomListFragment implements TripPopularView, DataLoadable, AreaClickListener {

    public TripPopularAdapter adapter;
    public TripPopularPresenter presenter;

    @Override
    public AdapterBase getAdapter() {
        // Each call replaces the adapter field with a new instance.
        adapter = new TripPopularAdapter(getDisplayMall(), this, this);
        return adapter;
    }

    @Override
    public void loadData() {
        presenter.loadData();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listDelegate.supportPullToRefresh(this::refreshAll);
        // Both callbacks need the presenter, which createContentView sets before the view is
        // created.
        listDelegate.supportAutoMoreData(this::loadMoreSilently);
    }

    private void refreshAll() {
        if (adapter != null) {
            adapter.refresh();
        }
        presenter.refreshData();
    }

    private void loadMoreSilently() {
        presenter.moreDataWithoutReacting();
    }

    /**
     * 대분류, 중분류 탭 선택
     */

    @Override
    public void onTabClick(String tabId) {
        // Reloads the list for the chosen tab id through the presenter's one-argument load.
        presenter.loadData(tabId);
    }

    @Override
    public void onClick(AreaCornrList item, String... tabIds) {
        // Taps that follow a previous click too quickly are dropped.
        if (ClickUtils.checkDoubleClick()) {
            return;
        }
        // Needs at least two ids; the first and second are passed as the two category levels to
        // filter by.
        presenter.loadDataByCategory(item, tabIds[0], tabIds[1]);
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
        // The presenter is recreated with each content view and is reached only through this
        // fragment.
        presenter = new TripPopularPresenter(this, listDelegate.getModel(), this);
        return v;
    }
}
