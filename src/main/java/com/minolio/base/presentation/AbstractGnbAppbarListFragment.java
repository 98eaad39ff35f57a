/*
 * Builds a list screen as one vertical column: the app bar when hasAppbar allows it, the header,
 * the content view stretched over the space left, and the bottom view; each is skipped when its
 * factory returns null. After the column is built it calls onInitView and onInitialized, wraps the
 * column in a frame with the floating view when hasFloatingView is true, and ends with
 * initExtraViews. The five public list fields all point to one ListCallbacks made at attach, and
 * the update, footer and scroll methods forward to it. Presenter lookups pass through
 * getListPresenter, getPresenter and createPresenter in turn.
 */
package com.minolio.base.presentation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.AdapterBase;
import unnamed.BridgeCallback2;
import unnamed.ListCallbacks;
import unnamed.ListPresenter;
import unnamed.Presenter;
import unnamed.ListUpdateView;

/**
 * A screen whose body is a list: an optional app bar and header above the list that
 * {@link #createContentView} makes (through the list helper, under each name the screens use) and
 * {@link #getAdapter} shows, and an optional bottom view below it.
 */
public abstract class AbstractGnbAppbarListFragment extends BaseFragment implements ListUpdateView, BridgeCallback2 {
    /**
     * All five names point at one ListCallbacks once the fragment is attached, so calls through
     * any of them reach the same list; before onAttach they are null, so the list methods below
     * need an attached fragment.
     */
    public ListCallbacks listRecycler;
    public ListCallbacks listController;
    public ListCallbacks recyclerHelper;
    public ListCallbacks mRecyclerHelper;
    public ListCallbacks endlessRecyclerView;

    @Override
    public abstract AdapterBase getAdapter();

    /** The list's view (by default the body view, {@link #createBodyView}). */
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The body view is made first, and setupBody runs right after it, before onCreateView adds
        // the returned view to the column. A screen that overrides neither gets null here, and the
        // column then holds no list.
        View body = createBodyView(inflater, container, savedInstanceState);
        setupBody();
        return body;
    }

    /** The list's view, for the screens that name it their body. */
    public View createBodyView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** The body view is made. */
    public void setupBody() {
    }

    /** The title bar at the top (the app bar), or null: by default {@link #createTitleBar}. */
    @Nullable
    public View createTitleBarView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The default chain is createAppbarView, then this method, then createTitleBar, so a
        // screen may override whichever level it names.
        return createTitleBar(inflater, container, savedInstanceState);
    }

    /** The title bar, for the screens that name it so, or null. */
    @Nullable
    public View createTitleBar(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return null;
    }

    /** Whether the app's tab bar shows under the screen. */
    public boolean useTabBar() {
        return true;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The null check keeps the first ListCallbacks across a later attach, and the chained
        // assignment makes all five fields share that one instance.
        if (listRecycler == null) {
            listRecycler = listController = recyclerHelper = mRecyclerHelper = endlessRecyclerView = new ListCallbacks(this);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout column = new LinearLayout(inflater.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        column.setBackgroundResource(android.R.color.white);
        // The order of these calls is the top-to-bottom order; createAppbarView is not called at
        // all when hasAppbar is false, and any null view is skipped.
        addIfAny(column, hasAppbar() ? createAppbarView(inflater, savedInstanceState) : null, 0);
        addIfAny(column, createHeaderView(inflater, savedInstanceState), 0);
        // Weight 1 gives the content all the height left by the wrap-content rows, and the column
        // is passed in as its container.
        addIfAny(column, createContentView(inflater, column, savedInstanceState), 1f);
        addIfAny(column, createBottomView(inflater, column, savedInstanceState), 0);
        // Both hooks run once every view in the column exists, before the floating wrap and
        // initExtraViews.
        onInitView();
        onInitialized();
        // Without a floating view, the column itself is the root and createFloatingView is never
        // called.
        if (!hasFloatingView()) {
            initExtraViews();
            return column;
        }
        // The floating view is added after the column, so the frame draws it on top; a null
        // floating view leaves the frame holding only the column.
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.addView(column);
        View floating = createFloatingView(inflater, savedInstanceState);
        if (floating != null) {
            frame.addView(floating);
        }
        initExtraViews();
        return frame;
    }

    private static void addIfAny(LinearLayout column, View view, float weight) {
        if (view != null) {
            // A weighted row gets height 0, so its weight alone sizes it, and other rows wrap
            // their content. For example, the content row with weight 1f gets 0, then takes all
            // the space left after the app bar, header and bottom are measured.
            column.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, weight > 0 ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        }
    }

    /** The app bar above the list, or null; shown when {@link #hasAppbar}. */
    public View createAppbarView(LayoutInflater inflater, Bundle savedInstanceState) {
        return createTitleBarView(inflater, null, savedInstanceState);
    }

    /** The view above the list, or null. */
    public View createHeaderView(LayoutInflater inflater, Bundle savedInstanceState) {
        return null;
    }

    /** The view below the list, or null. */
    public View createBottomView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return null;
    }

    /** The view after the list's last row, or null. */
    @Nullable
    public View createFooterView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return null;
    }

    /** The screen's views are made. */
    public void onInitView() {
    }

    /** The screen's views are made and in place. */
    public void onInitialized() {
    }

    /** Whether pulling the list down loads it again. */
    public boolean isPullToRefreshEnabled() {
        return true;
    }

    public boolean hasAppbar() {
        // When this returns false, onCreateView skips createAppbarView and the whole title bar
        // chain.
        return true;
    }

    public boolean hasGnb() {
        return true;
    }

    /** The presenter that fills the list, or null. */
    public ListPresenter getListPresenter() {
        // By default each call reaches createPresenter through getPresenter, so refreshData acts
        // on whatever createPresenter returns at that moment.
        return getPresenter();
    }

    /** The presenter that fills the list, or null: by default {@link #createPresenter}. */
    public ListPresenter getPresenter() {
        return createPresenter();
    }

    /** The presenter that fills the list, for the screens that name it so, or null. */
    public Presenter<?> createPresenter() {
        return null;
    }

    /** Loads the list, for the screens whose loading goes by this name. */
    public void postLoadData() {
    }

    /** The list's first data has arrived. */
    public void onPostLoad() {
    }

    /** Whether the screen shows a tab row over its list. */
    public boolean isTabEnabled() {
        return true;
    }

    /** Whether the list takes the wide layout (two columns) on a wide screen. */
    public boolean isUniversalMode() {
        return false;
    }

    public boolean isDataLoading() {
        return false;
    }

    /** Loads the list again from its first page. */
    public void refreshData() {
        ListPresenter presenter = getListPresenter();
        // With no presenter, refreshing does nothing.
        if (presenter != null) {
            presenter.refreshData();
        }
    }

    /** Asks the screen's data again (its list: {@link #loadData}). */
    public void requestApi() {
        // Forwards to loadData, so screens change this by overriding loadData.
        loadData();
    }

    /** Asks the member's likes again, so the like buttons show them. */
    public void requestClipLayer() {
        // Sends the named event on the app's event bus; whoever listens for that name does the
        // reload.
        unnamed.EventBus.get().send("UPDATE_MY_CLIP_LIST");
    }

    /** Goes back to the top of the list. */
    public void onTopClick() {
        listRecycler.scrollToPosition(0);
    }

    /** The screen closes itself. */
    public void onCloseScreen() {
        unnamed.NavigationHelper.back(getActivity());
    }

    @Override
    public void updateListView() {
        listRecycler.notifyAdapter();
    }

    /** Shows the rows again; isUpdate: whether scrolling to the end asks for the next page. */
    public void updateListView(boolean isUpdate) {
        listRecycler.setUpdateMoreScroll(isUpdate);
        listRecycler.notifyAdapter();
    }

    /** Whether a view floats over the list ({@link #createFloatingView}). */
    public boolean hasFloatingView() {
        return false;
    }

    /** The view that floats over the list, or null. */
    @Nullable
    public View createFloatingView(LayoutInflater inflater, Bundle savedInstanceState) {
        return null;
    }

    /** The screen's views are made and placed. */
    public void initExtraViews() {
    }

    /** The back key: the screen closes. */
    public void onBack() {
        // Calls BaseFragment's onBackPressed directly, not this class's override, so onBackPressed
        // and onBack never call each other in a loop; a screen that overrides onBack decides what
        // back does.
        super.onBackPressed();
    }

    @Override
    public boolean onBackPressed() {
        onBack();
        // Returns true whatever the base returned, so this class always reports the back press as
        // handled.
        return true;
    }

    @Override
    public void updateListViewRangeInserted(int positionStart, int itemCount) {
        listRecycler.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void updateListViewRangeChanged(int positionStart, int itemCount) {
        listRecycler.notifyItemRangeChanged(positionStart, itemCount);
    }

    /** Shows footer after the list's last row; mode 2: a list with rows, 4: an empty list. */
    public void setFooterView(int mode) {
        listRecycler.setFooterView(mode);
    }

    /**
     * This overload hands the shared callbacks a ready footer view together with the mode.
     */
    public void setFooterView(ViewGroup footer, int mode) {
        listRecycler.setFooterView(footer, mode);
    }
}
