/*
 * Shows a product list on a full screen with a title bar, handing all list work to a
 * ConsolidationListDelegate that onCreate builds from the fragment's arguments and the shared
 * recyclerHelper. Pull-to-refresh and auto-load-more, registered in onActivityCreated, call the
 * delegate's presenter, and category picks from categoryListener are forwarded to the delegate
 * too. The interface methods loadData, addHeaderData, getAdapter and getListPresenter also pass
 * straight through to the delegate, so they depend on onCreate having run. Both the title bar's
 * BACK event and onBack first remove an LnbFilterRootFragment if it is on top, then navigate back.
 */
package com.minolio.base.presentation.productlist.consolidation.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.minolio.base.infrastructure.DisplayMall;
import com.minolio.base.presentation.AbstractGnbAppbarListFragment;
import com.minolio.base.presentation.BaseFragment;
import com.minolio.base.presentation.common.widget.PullToRefreshView;
import com.minolio.base.presentation.productlist.lnb.LnbFilterRootFragment;
import com.tool.titlebar.GlobalTitleBarView;

import unnamed.AdapterBase;
import unnamed.ConsolidationListDelegate;
import unnamed.ConsolidationListView;
import unnamed.ListCallbacks;
import unnamed.ListPresenter;
import unnamed.NavigationHelper;
import unnamed.SiblingCtgSelectListener;

public class ConsolidationFragment
        extends AbstractGnbAppbarListFragment
        implements ConsolidationListView {

    /**
     * 리스트 Presenter
     */
    public ConsolidationListDelegate listPresenter;
    public GlobalTitleBarView titleBar;

    /**
     * 카테고리 선택/해제 이벤트를 리스트에 전달
     */
    public SiblingCtgSelectListener categoryListener = new SiblingCtgSelectListener() {
        @Override
        public void categoryUnselected() {
            listPresenter.categoryUnselected();
        }

        @Override
        public void selectSiblingCategory(int position) {
            listPresenter.selectSiblingCategory(position);
        }
    };

    public static ConsolidationFragment newInstance(Bundle args) {
        ConsolidationFragment fragment = new ConsolidationFragment();
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments Bundle, including anything added by appendArguments in the second
        // newInstance, is handed to the delegate along with the category listener.
        listPresenter = new ConsolidationListDelegate(getDisplayMall(),
                this,
                this,
                recyclerHelper,
                getArguments(),
                "묶음배송", categoryListener);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Pull-To-Refresh 지원
        recyclerHelper.supportPullToRefresh(new PullToRefreshView.RefreshListener() {
            @Override
            public void refresh() {
                listPresenter.getPresenter().refreshData();
            }
        });
        recyclerHelper.supportAutoMoreData(new ListCallbacks.AutoLoadMoreListener() {
            @Override
            public void onAutoLoadMore() {
                listPresenter.getPresenter().moreData();
            }
        });
    }


    @Override
    public void setTitle(String title) {
        // titleBar is assigned in createTitleBarView, so this works only after the title bar view
        // has been created.
        titleBar.setTitle(title);
    }


    @Override
    public void loadData() {
        listPresenter.loadData();
    }

    @Override
    public void addHeaderData(int tag, Object obj) {
        listPresenter.addHeaderData(tag, obj);
    }

    @Override
    public void updateListView() {
        super.updateListView();
    }

    @Nullable
    @Override
    public View createFloatingView(LayoutInflater inflater, Bundle savedInstanceState) {
        return null;
    }

    @NonNull
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The recycler is inflated with a null parent; the base class decides where the returned
        // view is placed.
        return recyclerHelper.inflateRecycler(inflater, null);
    }

    @Nullable
    @Override
    public View createTitleBarView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        titleBar = new GlobalTitleBarView(getContext());
        // Every title bar event is routed to handleEvent, which acts only on "BACK".
        titleBar.addCallback(this::handleEvent);
        return titleBar;
    }

    @Override
    public void initExtraViews() {

    }

    private void handleEvent(String event, Object object) {
        // Events other than "BACK" are ignored.
        if (TextUtils.equals(event, "BACK")) {
            Fragment baseFrameFragment = NavigationHelper.getTopFragment(getActivity());
            // A filter layer on top is removed first, so a single back leaves both the filter and
            // this screen.
            if (baseFrameFragment instanceof LnbFilterRootFragment) {
                NavigationHelper.remove(getActivity(), baseFrameFragment.getTag());
            }
            NavigationHelper.back(getActivity());
        }
    }

    @Override
    public boolean hasFloatingView() {
        return false;
    }

    @Override
    public void onBack() {

        Fragment baseFrameFragment = NavigationHelper.getTopFragment(getActivity());
        // The same filter-layer removal as the title bar back, done before the base class handles
        // the back press.
        if (baseFrameFragment instanceof LnbFilterRootFragment) {
            NavigationHelper.remove(getActivity(), baseFrameFragment.getTag());
        }

        super.onBack();
    }

    @Override
    public AdapterBase getAdapter() {
        return listPresenter.getAdapter();
    }

    @Override
    public ListPresenter getListPresenter() {
        return listPresenter.getPresenter();
    }


    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
    }

    @Override
    public void onPauseFragment() {
        super.onPauseFragment();
    }


    public static ConsolidationFragment newInstance(
            DisplayMall displayMall,
            String deptId,
            String utilView,
            String attrId,
            String dispLrnkCtgId,
            String dispMdlmCtgId,
            String showYn) {
        Bundle arg = BaseFragment.createBundle(displayMall);
        // The delegate writes the ids and flags into the Bundle created for the mall; the final
        // empty string is passed as its last argument.
        ConsolidationListDelegate.appendArguments(arg, deptId, utilView, attrId, dispLrnkCtgId, dispMdlmCtgId, showYn, "");

        return newInstance(arg);
    }


}
