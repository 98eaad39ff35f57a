/*
 * A layer whose body holds a RecyclerView that a ListCallbacks helper builds and drives. The
 * helper is created in onAttach, so it already exists when onCreateView asks getContainerView for
 * the list. The list-update methods all forward to that helper. After view creation, a scroll
 * listener passes SwipeContainer whether the list can still scroll up. Subclasses supply the
 * adapter through getRecyclerAdapter.
 */
package com.minolio.base.presentation.common.layer.recycler;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.SsgApplication;
import com.minolio.base.presentation.common.layer.BaseLayerFragment;
import com.minolio.viewlib.swipecontainer.SwipeContainer;

import unnamed.AdapterBase;
import unnamed.RecyclerListView;
import unnamed.ListCallbacks;
import unnamed.ListFragmentHost;

abstract public class RecyclerCustomLayerFragment extends BaseLayerFragment implements ListFragmentHost, RecyclerListView {

    public ListCallbacks recyclerHelper;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The helper is built on attach, before onCreateView calls getContainerView, which needs
        // it. This fragment is passed in three of its roles.
        recyclerHelper = new ListCallbacks(this, this, getVideoModel(), this);
    }

    abstract public AdapterBase getRecyclerAdapter();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Added after super.onViewCreated, when the recycler from getContainerView exists and
        // swipeContainer is set.
        recyclerHelper.addOnScrollListener(scrollListener);
    }

    @Override
    public View getAboveView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public View getContainerView(LayoutInflater inflater, ViewGroup container) {
        // The helper's recycler becomes the layer's content inside the body container.
        return recyclerHelper.inflateRecycler(inflater, container);
    }


    @Override
    public AdapterBase getAdapter() {
        // Delegates on every call, so the subclass decides whether the same adapter instance comes
        // back.
        return getRecyclerAdapter();
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        // The app-wide activity is returned, not the attached one. onClose passes this to
        // NavigationHelper.back.
        return SsgApplication.sActivityContext;
    }

    @Override
    public void setFooterView(int resId) {
        recyclerHelper.setFooterView(resId);
    }

    @Override
    public void setFooterView(ViewGroup footer, int paddingBottom) {
        recyclerHelper.setFooterView(footer, paddingBottom);
    }

    @Override
    public void initScrollListener() {
        recyclerHelper.initScrollListener();
    }

    @Override
    public void updateListView() {
        recyclerHelper.notifyAdapter();
    }

    /**
     * isUpdate is passed to the helper along with the list refresh.
     */
    @Override
    public void updateListView(boolean isUpdate) {
        // The flag is set before the refresh so the helper has it during that notify.
        recyclerHelper.setUpdateMoreScroll(isUpdate);
        recyclerHelper.notifyAdapter();
    }

    @Override
    public void updateListView(int position) {
        // 전체가 아닌 position 부분만 갱신
        recyclerHelper.notifyAdapter(position);
    }

    /**
     * position 만 한개만 remove 할 때
     */
    @Override
    public void updateListViewRemoved(int position) {
        recyclerHelper.notifyItemRemoved(position);
    }

    /**
     * position 시작으로 itemCount 만큼 remove 한거 갱신 할 때
     */
    @Override
    public void updateListViewRangeRemoved(int positionStart, int itemCount) {
        // For example, positionStart 3 with itemCount 2 reports rows 3 and 4 as removed.
        recyclerHelper.notifyItemRangeRemoved(positionStart, itemCount);
    }

    /**
     * position 만 한개만 insert 할 때
     */
    @Override
    public void updateListViewInserted(int position) {
        recyclerHelper.notifyItemInserted(position);
    }

    /**
     * position 시작으로 itemCount 만큼 insert 한거 갱신 할 때
     */
    @Override
    public void updateListViewRangeInserted(int positionStart, int itemCount) {
        // For example, positionStart 0 with itemCount 5 reports five new rows at the top.
        recyclerHelper.notifyItemRangeInserted(positionStart, itemCount);
    }

    /**
     * position 시작으로 itemCount 만큼 change 한거 갱신 할 때
     */
    @Override
    public void updateListViewRangeChanged(int positionStart, int itemCount) {
        recyclerHelper.notifyItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public void showFooterLoading() {
        recyclerHelper.showFooterLoading();
    }

    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // With direction -1, canScrollVertically is true while rows above are hidden and false
            // once the list sits at its top. The value is passed on unchanged.
            boolean top = ViewCompat.canScrollVertically(recyclerView, -1);
            // swipeContainer is set in onCreateView, before onViewCreated adds this listener, so
            // it is non-null here.
            SwipeContainer wc = getSwipeContainer(RecyclerCustomLayerFragment.this);
            wc.setListViewIsTop(top);
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    };

    /**
     * A static accessor that reads the inherited field directly.
     */
    public static SwipeContainer getSwipeContainer(RecyclerCustomLayerFragment fragment) {
        return fragment.swipeContainer;
    }
}
