/*
 * Sends a screen's list back to its first row, opens the app bar and brings the sliding bar back,
 * all in one call.
 */
package com.infrastructure.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.minolio.viewlib.appbarlayout.AppBarLayout;

import unnamed.RecyclerScrollHelper;

/** The "to top" action of a screen: its list goes back to the start and its header opens. */
public class AppBarScrollHelper {
    private final AppBarLayout appBarLayout;
    private final BaseSlidingHelper slidingHelper;

    public AppBarScrollHelper(AppBarLayout appBarLayout, BaseSlidingHelper slidingHelper) {
        this.appBarLayout = appBarLayout;
        this.slidingHelper = slidingHelper;
    }

    public void onTopClick() {
        RecyclerView list = slidingHelper.getRecyclerView();
        if (list != null) {
            // Stops any running fling first, so it does not carry the list away again after the
            // jump.
            list.stopScroll();
            RecyclerScrollHelper.scrollToPosition(list, 0, 0);
        }
        // This runs without animation; when no list is followed, only the header and the bar are
        // reset.
        appBarLayout.setExpanded(true, false);
        slidingHelper.reset();
    }
}
