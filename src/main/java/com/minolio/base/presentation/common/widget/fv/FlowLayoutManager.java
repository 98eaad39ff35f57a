/*
 * Places every item from the first on each layout pass, filling each line from left to right and
 * wrapping below the tallest item of the line. It stops at the first item that would open a line
 * past maxLine and stores the line count for getRowCount.
 */
package com.minolio.base.presentation.common.widget.fv;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays its items out from left to right and starts a new line where the next item does not fit,
 * at most maxLine lines: the items past the last line are not shown.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    private final boolean autoMeasure;
    private int horizontalGap;
    private int verticalGap;
    private int maxLine = Integer.MAX_VALUE;
    /**
     * Zero when there are no items.
     */
    private int rowCount;

    public FlowLayoutManager() {
        this(true);
    }

    /** With autoMeasure, a list of wrapped size takes the size of its laid-out items. */
    public FlowLayoutManager(boolean autoMeasure) {
        this.autoMeasure = autoMeasure;
    }

    public int getHorizontalGap() {
        return horizontalGap;
    }

    public void setHorizontalGap(int horizontalGap) {
        this.horizontalGap = horizontalGap;
    }

    public int getVerticalGap() {
        return verticalGap;
    }

    public void setVerticalGap(int verticalGap) {
        this.verticalGap = verticalGap;
    }

    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
    }

    /** The lines of the last layout. */
    public int getRowCount() {
        return rowCount;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return autoMeasure;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int lineHeight = 0;
        // The first line is counted before any wrap and maxLine is checked only when wrapping, so
        // the first line always shows, even with maxLine 0.
        int lines = state.getItemCount() > 0 ? 1 : 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = getDecoratedMeasuredWidth(child);
            int height = getDecoratedMeasuredHeight(child);
            // An item wraps only if it is not first on its line, so one wider than the space still
            // gets a line of its own. The gap after the previous item counts: with width 300, gap
            // 10 and items 100 wide, the third starts at 220 and would end at 320, so each line
            // holds two.
            if (x > left && x + width > right) {
                if (lines >= maxLine) {
                    // Recycled rather than left attached; all later items are skipped as well.
                    removeAndRecycleView(child, recycler);
                    break;
                }
                lines++;
                x = left;
                // The next line starts below the tallest item of this line, plus verticalGap.
                y += lineHeight + verticalGap;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(child, x, y, x + width, y + height);
            x += width + horizontalGap;
            lineHeight = Math.max(lineHeight, height);
        }
        rowCount = lines;
    }
}
