/*
 * A CenterScrollableRecyclerView with the over-scroll glow turned off. The one- and two-argument
 * constructors pass null attributes and style 0 into the three-argument one, so every construction
 * path turns the glow off. Its layout setters swap the RecyclerView's layout manager.
 */
package com.minolio.base.presentation.common.tab;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.minolio.base.presentation.common.tab.base.CenterScrollableRecyclerView;

/** The app's swipeable strip of tabs, on a background colour of its own. */
public class CommonSwipeTabLayout extends CenterScrollableRecyclerView {
    public CommonSwipeTabLayout(Context context) {
        this(context, null);
    }

    public CommonSwipeTabLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonSwipeTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setBgColor(int color) {
        setBackgroundColor(color);
    }

    /** Lays the tabs out in rows as the manager does (the blossom menu: as many rows as it takes). */
    public void setMaxExpandLayoutManager(com.minolio.base.presentation.common.widget.mxexpand.MaxExpandLayoutManager manager) {
        // Replaces the horizontal LinearLayoutManager that the parent constructor installed.
        setLayoutManager(manager);
    }

    /** Lays the tabs out in one row (align 1: from the start). */
    public void setHorizontalAlign(int align) {
        setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getContext(), HORIZONTAL, false));
    }
}
