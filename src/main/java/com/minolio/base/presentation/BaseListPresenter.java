/*
 * Paging state lives in page, hasNext and loading. loadData starts at page 1,
 * moreDataWithoutReacting asks for the next page only while hasNext is set and no load is marked,
 * and refreshData resets both flags, empties the model and starts over. addDataANDUpdateView
 * appends a page's rows and sets hasNext for the next call. Every change to the rows ends in
 * updateView, which reaches the view only when it implements ListUpdateView.
 */
package com.minolio.base.presentation;

import java.util.List;

import unnamed.ListItemData;
import unnamed.ListModel;
import unnamed.Presenter;
import unnamed.PresenterContext;
import unnamed.ListUpdateView;

/**
 * A presenter that fills a list screen's {@link ListModel} page by page through
 * {@link #loadListData}. The parameters of the last load (a tab, ...) are kept for the next pages
 * and a refresh.
 */
public abstract class BaseListPresenter<V> extends AbstractPresenter<V> implements Presenter<V> {
    private final ListModel model;
    /** The parameters of the last {@link #loadData(String...)}; null when none were given. */
    protected String[] mLoadDataParams;
    private int page;
    private boolean loading;
    private boolean hasNext;

    public BaseListPresenter(V view, ListModel model, PresenterContext bridgeCallback) {
        super(view, bridgeCallback);
        this.model = model;
    }

    /** The kept parameters, none when no load gave any. */
    private String[] params() {
        // Null becomes a new empty array, so loadListData never receives null through loadData().
        return mLoadDataParams != null ? mLoadDataParams : new String[0];
    }

    /** Loads page (from 1) with params (null or empty for none). */
    public abstract void loadListData(int page, String... params);

    public ListModel getModel() {
        return model;
    }

    /** Loads the first page with the parameters kept from the last load. */
    public void loadData() {
        page = 1;
        loadListData(page, params());
    }

    /** Loads the first page with params, which later pages and refreshes keep. */
    public void loadData(String... params) {
        mLoadDataParams = params;
        loadData();
    }

    @Override
    public void refreshData() {
        // With hasNext false, moreDataWithoutReacting stays quiet until the new first page sets it
        // again.
        hasNext = false;
        loading = false;
        clearAndNotifyOnChange();
        loadData();
    }

    @Override
    public void moreDataWithoutReacting() {
        // In this class, loading changes only through setLoading and refreshData, so this guard
        // holds off only while a caller has marked a load. Example: after page 1 arrives with
        // hasNext true and loading false, a call moves page to 2 and loads it.
        if (hasNext && !loading) {
            page++;
            loadListData(page, params());
        }
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isDataLoading() {
        return loading;
    }

    /** The page the next load asks for: the first again. */
    public void initCurrentPage() {
        page = 1;
    }

    /** The page of the last load (from 1). */
    public int getCurrentPage() {
        return page;
    }

    public int getIntCurrentPage() {
        return page;
    }

    public boolean hasNext() {
        return hasNext;
    }

    /** Whether a next page follows; null: none. */
    public void setHasNext(Boolean hasNext) {
        this.hasNext = hasNext != null && hasNext;
    }

    /** Appends rows to the model and shows the list again; hasNext says whether a next page follows. */
    public void addDataANDUpdateView(List<? extends ListItemData> rows, boolean hasNext) {
        model.addItems(rows);
        setHasNext(hasNext);
        updateView();
    }

    /** Removes the rows from start to end (data area, both included) and shows the list again. */
    public void removeData_fromTo(int start, int end) {
        // Removes from the high end down so the indices still to go don't shift, and end is capped
        // at the model's last index. Example: start 2 and end 9 over 6 rows removes 5, 4, 3 and 2.
        // A start past that cap removes nothing.
        for (int i = Math.min(end, model.getCount() - 1); i >= start; i--) {
            model.removeAtDataArea(i);
        }
        updateView();
    }

    /** Removes every row and shows the empty list. */
    public void clearAndNotifyOnChange() {
        model.clearItems();
        updateView();
    }

    /** Shows the list's rows again. */
    public void updateListView() {
        updateView();
    }

    /** Whether a clear of the rows shows the list again at once (it does). */
    public boolean isNotifyOnChange() {
        return true;
    }

    private void updateView() {
        if (getView() instanceof ListUpdateView) {
            ((ListUpdateView) getView()).updateListView();
        }
    }
}
