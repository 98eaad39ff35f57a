package com.minolio.base.presentation.common.presenter;

import com.minolio.base.presentation.AbstractPresenter;

import unnamed.BridgeCallback2;
import unnamed.ListModel;

/**
 * A paged list presenter whose refresh keeps the old rows on screen ("frozen") until the new
 * first page arrives: with change notification off, the rows stay until {@link #releaseScreen}
 * drops the stale ones and turns notification back on.
 */
public abstract class FreezingListRefreshPresenter<V> extends AbstractPresenter<V> {
    private final ListModel model;
    private int currentPage;
    private boolean notifyOnChange = true;

    public FreezingListRefreshPresenter(V view, ListModel model, BridgeCallback2 callback) {
        super(view, callback);
        this.model = model;
    }

    public abstract void loadListData(int pushSourceType, String... nameValues);

    public ListModel getModel() {
        return model;
    }

    /** Loads the next page: the first after {@link #init}, then one more on each call. */
    public void loadData() {
        currentPage++;
        loadListData(0);
    }

    /** Starts the paging over, from the first page. */
    public void init() {
        initCurrentPage();
    }

    public void clearData() {
        init();
        clearAndNotifyOnChange();
    }

    /** Drops every row and turns change notification back on. */
    public void clearAndNotifyOnChange() {
        model.clearItems();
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
}
