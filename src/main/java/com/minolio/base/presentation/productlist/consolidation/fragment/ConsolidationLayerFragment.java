/*
 * Shows the same delegate-driven list inside a layer with its own title bar, for a cart
 * bundled-shipping detail screen. The delegate is built in onCreate with a different label and the
 * number 1 in place of a category listener. Only auto-load-more is wired, in onViewCreated, and
 * there is no pull-to-refresh. The back button and every title bar callback share one close path,
 * which removes an LnbFilterRootFragment on top before calling onClose.
 */
package com.minolio.base.presentation.productlist.consolidation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.minolio.base.presentation.common.layer.recycler.RecyclerTitleLayerFragment;
import com.minolio.base.presentation.productlist.lnb.LnbFilterRootFragment;

import java.util.ArrayList;

import unnamed.AdapterBase;
import unnamed.ConsolidationListDelegate;
import unnamed.ConsolidationListView;
import unnamed.ListCallbacks;
import unnamed.NavigationHelper;
import unnamed.StringRes2;
import unnamed.TitleBarData;

/**
 * 장바구니 묶음배송 상세 화면
 *
 */
public class ConsolidationLayerFragment
        extends RecyclerTitleLayerFragment
        implements ConsolidationListView {

    /**
     * 리스트 Presenter
     */
    public ConsolidationListDelegate listPresenter;

    public static ConsolidationLayerFragment newInstance(Bundle args) {
        ConsolidationLayerFragment fragment = new ConsolidationLayerFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The number 1 occupies the slot where ConsolidationFragment passes its category listener,
        // so no category events are forwarded here.
        listPresenter = new ConsolidationListDelegate(getDisplayMall(),
                this,
                this,
                recyclerHelper,
                getArguments(),
                "장바구니_배송비SAVE", 1
        );
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reaching the end of the list asks the delegate's presenter for the next page through
        // moreData.
        recyclerHelper.supportAutoMoreData(new ListCallbacks.AutoLoadMoreListener() {
            @Override
            public void onAutoLoadMore() {
                listPresenter.getPresenter().moreData();
            }
        });
    }

    @Override
    public View getContainerView(LayoutInflater inflater, ViewGroup container) {
        return recyclerHelper.inflateRecycler(inflater, container);
    }

    @Override
    public void initTitleBar() {
        // This one listener serves both the back button and the title bar, so both close the layer
        // in the same way.
        final View.OnClickListener closeClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment baseFrameFragment = NavigationHelper.getTopFragment(getActivity());
                if (baseFrameFragment instanceof LnbFilterRootFragment) {
                    NavigationHelper.remove(getActivity(), baseFrameFragment.getTag());
                }
                ConsolidationLayerFragment.this.onClose();
            }
        };
        backButton.setOnClickListener(closeClickListener);
        // Every title bar callback closes the layer, whatever its type or message. The null view
        // is fine because the click handler never reads it.
        titleBar.addCallback((type, msg) -> closeClickListener.onClick(null));
        // The title bar is given a single right-side button, labelled "X".
        titleBar.setData(new TitleBarData.Builder()
                .setRightBtnList(  new ArrayList<String>() {{add("X");}}, "")
                .build());
    }

    @Override
    public void setTitle(String title) {
        // The title passed in is ignored, and the fixed string resource is always shown instead.
        super.setTitle(getString(StringRes2.delivery_save_list));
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

    @Override
    public AdapterBase getRecyclerAdapter() {
        return listPresenter.getAdapter();
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
    }

    @Override
    public void onPauseFragment() {
        super.onPauseFragment();
    }
}
