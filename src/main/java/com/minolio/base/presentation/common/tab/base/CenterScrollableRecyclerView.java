/*
 * Tab data and selection live in the adapter. Each accessor goes through tabs(), which returns
 * null unless the adapter is a TabItemAdapter, so without one the getters give 0, -1 or null and
 * the setters do nothing. The WithScroll setters select first and then scroll the selection to the
 * centre, and the scroll listener hears when any scroll comes to rest.
 */
package com.minolio.base.presentation.common.tab.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import unnamed.ListItemData;
import unnamed.ScrollAnimListener;
import unnamed.TabItem;
import unnamed.TabItemAdapter;

/** A horizontal strip of tabs that scrolls a chosen tab to its centre. */
public class CenterScrollableRecyclerView extends RecyclerView {
    public CenterScrollableRecyclerView(Context context) {
        this(context, null);
    }

    public CenterScrollableRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CenterScrollableRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Starts as a horizontal row; setToTextMode and the subclass's setters replace this
        // manager.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    /** Scrolls smoothly until the tab at position sits in the strip's centre. */
    public void smoothScrollToCenter(int position) {
        // Also ignores the -1 that getSelectedPosition returns when no TabItemAdapter is set.
        if (getLayoutManager() == null || position < 0) return;
        LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // Returns the difference between the two centres. Example: a box from 0 to 1080
                // (centre 540) and a tab from 900 to 1100 (centre 1000) give -460, so the tab
                // moves 460 left to sit at 540. snapPreference is not used.
                return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
            }

            @Override
            public int calculateDxToMakeVisible(View view, int snapPreference) {
                return super.calculateDxToMakeVisible(view, SNAP_TO_START);
            }
        };
        scroller.setTargetPosition(position);
        getLayoutManager().startSmoothScroll(scroller);
    }

    private ScrollAnimListener scrollAnimListener;

    /** Told when a smooth scroll to a tab has ended. */
    public void setCenterScrollableTabClickListener(ScrollAnimListener listener) {
        scrollAnimListener = listener;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Fires on every stop, including after a user fling, not only after smoothScrollToCenter.
        if (state == SCROLL_STATE_IDLE && scrollAnimListener != null) {
            scrollAnimListener.onScrollAnimFinished();
        }
    }

    public int getOrientation() {
        return HORIZONTAL;
    }

    /** Lays the tabs out as text (a row that scrolls sideways). */
    public void setToTextMode() {
        // getOrientation always returns HORIZONTAL, so this resets the strip to a plain sideways
        // row.
        setLayoutManager(new LinearLayoutManager(getContext(), getOrientation(), false));
    }

    /** Lays the tabs out as images (the same row, over a clear background). */
    public void setupImageMode() {
        setToTextMode();
        // The alpha byte is 0, so the background is fully transparent.
        setBackgroundColor(0x00ffffff);
    }

    /** 1: the row takes the width of its tabs (its parent places it); 0: the whole width. */
    public void setHorizontalAlign(int align) {
        // Nothing changes while there are no layout params yet; any value other than 1 gives
        // MATCH_PARENT.
        if (getLayoutParams() != null) {
            getLayoutParams().width = align == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
            requestLayout();
        }
    }

    public int getItemCount() {
        return getAdapter() == null ? 0 : getAdapter().getItemCount();
    }

    private TabItemAdapter tabs() {
        return getAdapter() instanceof TabItemAdapter ? (TabItemAdapter) getAdapter() : null;
    }

    public TabItem getItem(int position) {
        return tabs() == null ? null : tabs().getItem(position);
    }

    public int getSelectedPosition() {
        return tabs() == null ? -1 : tabs().getSelected();
    }

    public TabItem getSelectedItem() {
        return tabs() == null ? null : tabs().getSelectedItem();
    }

    /** The tabs: rows with their TabItem under "TAG_ITEM". */
    public void setItems(ArrayList<ListItemData> list) {
        if (tabs() != null) {
            tabs().setItems(list);
        }
    }

    public void setSelectedPosition(int position) {
        if (tabs() != null) {
            tabs().setSelectedPosition(position);
        }
    }

    public void setSelectedPositionWithScroll(int position) {
        setSelectedPosition(position);
        smoothScrollToCenter(position);
    }

    public void setSelectedItemById(String id) {
        if (tabs() != null) {
            tabs().setSelectedItemById(id);
        }
    }

    public void setSelectedItemByIdWithScroll(String id) {
        setSelectedItemById(id);
        // Reads the position after the id lookup, so the scroll goes to whatever the adapter now
        // has selected.
        smoothScrollToCenter(getSelectedPosition());
    }
}
