/*
 * Builds a mall page as a frame: a column holding an optional header and the list, which stretches
 * over the height left, with a centred spinner above that starts hidden. The header and the list
 * come through chains of overridable factories; by default these give no header and a recycler
 * inflated by the shared RecyclerHelper, which then receives the adapter. Resume and pause become
 * setVisibleToUser calls, and the update methods forward to the helper.
 */
package com.minolio.base.presentation;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.AdapterBase;
import unnamed.FragmentBridge;
import unnamed.ListPresenter;
import unnamed.Presenter;
import unnamed.RecyclerHelper;
import unnamed.ListUpdateView;

/**
 * A page of a mall's main screen whose body is a list: an optional header over the list that
 * {@link #createContentView} makes (through the list helper) and {@link #getAdapter} shows, with a
 * loading spinner over both. The page counts as shown to the user while it is the resumed page.
 */
public abstract class AbstractMallBottomListFragment extends BaseFragment implements FragmentBridge, ListUpdateView {
    /** The list helper, under each name the pages use. */
    public RecyclerHelper listDelegate;
    public RecyclerHelper listHelper;
    public RecyclerHelper mRecyclerHelper;

    private ProgressBar loadingView;

    @Override
    public abstract AdapterBase getAdapter();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The null check keeps the first helper across a later attach, and the chained assignment
        // gives all three names the same instance.
        if (listDelegate == null) {
            listDelegate = listHelper = mRecyclerHelper = new RecyclerHelper();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        LinearLayout column = new LinearLayout(inflater.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        View header = createHeaderView(inflater, savedInstanceState);
        // Added with the default vertical parameters, so it spans the width and wraps its height.
        if (header != null) column.addView(header);
        // A null content view makes addView throw, so createContentView must return a view; weight
        // 1 with height 0 gives it all the height the header leaves.
        column.addView(createContentView(inflater, column, savedInstanceState), new LinearLayout.LayoutParams(-1, 0, 1f));
        // Runs after createContentView, so on the default path the helper has already inflated its
        // recycler when it receives the adapter.
        listDelegate.setAdapter(getAdapter());
        root.addView(column, new FrameLayout.LayoutParams(-1, -1));
        loadingView = new ProgressBar(inflater.getContext());
        loadingView.setVisibility(View.GONE);
        // Added after the column, so it draws on top, centred at its own size.
        root.addView(loadingView, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        return root;
    }

    /** The view over the list, or null; by default the one {@link #createTopView} makes. */
    public View createHeaderView(LayoutInflater inflater, Bundle savedInstanceState) {
        // The chain runs createHeaderView, createTopView, then onCreateContentView; the last
        // returns null by default, so a page that overrides none of them has no header.
        return createTopView(inflater, savedInstanceState);
    }

    public View createTopView(LayoutInflater inflater, Bundle savedInstanceState) {
        return onCreateContentView(inflater, savedInstanceState);
    }

    public View onCreateContentView(LayoutInflater inflater, Bundle savedInstanceState) {
        return null;
    }

    /** The list; by default the one {@link #createListView} makes. */
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The chain runs createContentView, createListView, then createRecyclerView, which has
        // listDelegate inflate the recycler into the column.
        return createListView(inflater, container, savedInstanceState);
    }

    public View createListView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createRecyclerView(inflater, container, savedInstanceState);
    }

    public View createRecyclerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return listDelegate.inflateRecycler(inflater, container);
    }

    /** What the page's adapter is made with: the page's arguments (its mall and menu). */
    public Bundle getAdapterParams() {
        // Null when the page was made without arguments.
        return getArguments();
    }

    /** The presenter that fills the list; by default the one {@link #getPresenter} gives. */
    public ListPresenter getListPresenter() {
        return getPresenter();
    }

    public Presenter getPresenter() {
        // Null by default, so getListPresenter also gives null unless a page overrides this.
        return null;
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        // The visible flag is set after the base resume work and cleared before the base pause
        // work, so it brackets the base class's own steps.
        setVisibleToUser(true);
    }

    @Override
    public void onPauseFragment() {
        setVisibleToUser(false);
        super.onPauseFragment();
    }

    /** The page became shown to the user (true) or stopped being shown (false). */
    public void setVisibleToUser(boolean isVisibleToUser) {
    }

    /** Shows the list's rows again after a change the page made outside its presenter. */
    public void refresh() {
    }

    public void scrollToPosition(int position) {
        listDelegate.scrollToPosition(position);
    }

    public void showLoadingView() {
        // The spinner exists only after onCreateView has run; before that, these calls do nothing
        // and isShowingLoadingView returns false.
        if (loadingView != null) loadingView.setVisibility(View.VISIBLE);
    }

    public void hideLoadingView() {
        if (loadingView != null) loadingView.setVisibility(View.GONE);
    }

    public boolean isShowingLoadingView() {
        return loadingView != null && loadingView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void updateListView() {
        listDelegate.notifyAdapter();
    }

    @Override
    public void updateListViewRangeInserted(int positionStart, int itemCount) {
        listDelegate.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void updateListViewRangeChanged(int positionStart, int itemCount) {
        listDelegate.notifyItemRangeChanged(positionStart, itemCount);
    }
}
