/*
 * currentPage starts at 0 and loadData raises it before loading, so the first load asks for page
 * 1. Two kinds of refresh share that path. refreshData empties the model at once.
 * refreshOnTheFreezingList turns notifyOnChange off and leaves the old rows in place;
 * releaseScreen later drops them once the new first page is in and turns notifyOnChange back on.
 * moreData loads the next page only while hasNext is set and no load is marked.
 */
package com.minolio.base.presentation.common.presenter;

import java.util.List;

import androidx.fragment.app.Fragment;

import com.minolio.base.presentation.AbstractPresenter;

import unnamed.ListItemData;
import unnamed.ListModel;
import unnamed.Presenter;
import unnamed.PresenterContext;
import unnamed.ListUpdateView;

/**
 * A paged list presenter whose refresh keeps the old rows on screen ("frozen") until the new
 * first page arrives: with change notification off, the rows stay until {@link #releaseScreen}
 * drops the stale ones and turns notification back on.
 */
public abstract class FreezingListRefreshPresenter<V> extends AbstractPresenter<V> implements Presenter<V> {
    private final ListModel model;
    private int currentPage;
    private boolean notifyOnChange = true;
    private boolean loading;
    private boolean hasNext;
    /**
     * Starts empty, so loadData() with no earlier params passes no values rather than null.
     */
    private String[] loadDataParams = new String[0];

    public FreezingListRefreshPresenter(V view, ListModel model, PresenterContext callback) {
        super(view, callback);
        this.model = model;
    }

    public abstract void loadListData(int pushSourceType, String... nameValues);

    public ListModel getModel() {
        return model;
    }

    /**
     * Loads the next page (loadListData gets its number): the first after {@link #init}, then one
     * more on each call, with the parameters of the last {@link #loadData(String...)}.
     */
    public void loadData() {
        // Pre-increment: after init the page goes from 0 to 1, so two loadData() calls in a row
        // ask for pages 1 and 2.
        currentPage++;
        loadListData(currentPage, loadDataParams);
    }

    /** Loads the next page with params, which later pages and refreshes keep. */
    public void loadData(String... params) {
        loadDataParams = params;
        loadData();
    }

    /** Starts the paging over, from the first page. */
    public void init() {
        initCurrentPage();
    }

    /** Drops every row (a first page's answer rebuilds them; the paging goes on from it). */
    public void clearData() {
        clearAndNotifyOnChange();
    }

    /** Drops every row and turns change notification back on. */
    public void clearAndNotifyOnChange() {
        model.clearItems();
        // With the flag back on, the next releaseScreen() does nothing until another freezing
        // refresh turns it off.
        notifyOnChange = true;
    }

    /**
     * Drops the stale rows from startPosition to endPosition (data area, both included), or all
     * rows when startPosition is not past the first, and turns change notification back on.
     */
    public void releaseScreen(int startPosition, int endPosition) {
        if (startPosition <= 0) {
            clearAndNotifyOnChange();
            return;
        }
        // Removes from the high end down so the indices still to go don't shift, and end is capped
        // at the last index. Example: releaseScreen(5, 20) over 12 rows removes rows 11 down to 5,
        // seven rows in all, and keeps rows 0 to 4.
        for (int i = Math.min(endPosition, model.getCount() - 1); i >= startPosition; i--) {
            model.removeAtDataArea(i);
        }
        notifyOnChange = true;
    }

    public boolean isNotifyOnChange() {
        return notifyOnChange;
    }

    public void setNotifyOnChange(boolean notifyOnChange) {
        this.notifyOnChange = notifyOnChange;
    }

    /** The page of the last load, from 1; 0 before the first. */
    public int getIntCurrentPage() {
        return currentPage;
    }

    /** The next load asks for the first page. */
    public void initCurrentPage() {
        currentPage = 0;
    }

    /** The next load asks for the first page of the next source (the next category). */
    public void resetCurrentPage() {
        currentPage = 0;
    }

    /** The page of the load in progress (or of the last), as the requests send it. */
    public String getCurrentPage() {
        return String.valueOf(currentPage);
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean hasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    /** hasNext as the servers send it ("Y" or "true" for a next page). */
    public void setHasNext(String hasNext) {
        // equalsIgnoreCase returns false for null, so null or any other text ("N", "") means no
        // next page, while "y" and "TRUE" count.
        setHasNext("Y".equalsIgnoreCase(hasNext) || "true".equalsIgnoreCase(hasNext));
    }

    /** Whether the screen has left (its fragment is no longer in an activity). */
    public boolean isDettachView() {
        Object view = getView();
        // A non-null view that isn't a Fragment always counts as attached.
        return view == null || (view instanceof Fragment && ((Fragment) view).getActivity() == null);
    }

    /** The new first page arrived: the frozen rows of a refresh are dropped. */
    public void releaseScreen() {
        if (!notifyOnChange) {
            // Clears only after refreshOnTheFreezingList has turned the flag off, so on a normal
            // page the call keeps the rows. Example: a freezing refresh over 40 rows loads page 1.
            // If this runs before that page's rows are added, it drops the 40, and
            // addDataANDUpdateView then adds the new ones.
            clearAndNotifyOnChange();
        }
    }

    /** Loads the list again from its first page, clearing it at once. */
    @Override
    public void refreshData() {
        init();
        // init resets the page so that loadData asks for page 1, and clearData empties the model
        // before that load starts.
        clearData();
        loadData();
    }

    /** Loads the list again from its first page, keeping the rows on screen until it arrives. */
    public void refreshOnTheFreezingList() {
        // The flag goes off before loading, so the rows stay until releaseScreen() clears them.
        notifyOnChange = false;
        init();
        loadData();
    }

    /** Loads the next page, when there is one and none is loading. */
    public void moreData() {
        if (hasNext && !loading) {
            loadData();
        }
    }

    @Override
    public void moreDataWithoutReacting() {
        moreData();
    }

    /** Shows the model's rows again; once the last page is in, the list gets its footer. */
    public void updateListView() {
        if (getView() instanceof ListUpdateView) {
            ((ListUpdateView) getView()).updateListView();
        }
        if (!hasNext) {
            // Runs on every update while hasNext is false, so the footer hook can be called more
            // than once.
            setFooter_completeDataLoading();
        }
    }

    /** Appends rows to the model and shows the list again; hasNext says whether a next page follows. */
    public void addDataANDUpdateView(List<? extends ListItemData> rows, boolean hasNext) {
        model.addItems(rows);
        setHasNext(hasNext);
        updateListView();
    }

    /** The footer of a list that has no rows. */
    public void setFooter_noList() {
    }

    /** The footer of a list whose last page is in. */
    public void setFooter_completeDataLoading() {
    }
}
