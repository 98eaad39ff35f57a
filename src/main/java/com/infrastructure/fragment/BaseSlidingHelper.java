/*
 * Follows one RecyclerView at a time with a single scroll listener, moves the sliding view by each
 * scroll's dy, and passes every scroll on to the registered callbacks. setRecyclerView moves the
 * listener from the old list to the new one. reset and forceHide put the view at either end of its
 * range.
 */
package com.infrastructure.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Slides the top bar with the shown list: scrolling down pushes it up out of sight, scrolling up
 * brings it back. Callbacks hear every scroll of the list.
 */
public class BaseSlidingHelper {
    public interface OnScrolledCallback {
        void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy);
    }

    private final List<OnScrolledCallback> callbacks = new ArrayList<>();
    @Nullable
    private View slidingView;
    @Nullable
    private RecyclerView recyclerView;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
            if (slidingView != null) {
                // The translation is kept between -height and 0. With height 120 at -100, dy 50
                // gives -150, which is clamped to -120 (fully hidden); a following dy of -30 gives
                // -90.
                float y = slidingView.getTranslationY() - dy;
                slidingView.setTranslationY(Math.max(-slidingView.getHeight(), Math.min(0f, y)));
            }
            // Iterates over a copy so a callback may add another callback without a
            // ConcurrentModificationException.
            for (OnScrolledCallback callback : new ArrayList<>(callbacks)) {
                callback.onScrolled(rv, dx, dy);
            }
        }
    };

    public void setSlidingView(@Nullable View view) {
        slidingView = view;
    }

    @Nullable
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /** Follows the list from now on (null: no list). */
    public void setRecyclerView(@Nullable RecyclerView list) {
        // For the same list it returns early, so the listener is never added to it twice.
        if (recyclerView == list) {
            return;
        }
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        recyclerView = list;
        if (list != null) {
            list.addOnScrollListener(scrollListener);
        }
    }

    public void addOnScrolledCallback(@NonNull OnScrolledCallback callback) {
        callbacks.add(callback);
    }

    /** Slides the bar out of sight at once. */
    public void forceHide() {
        if (slidingView != null) {
            slidingView.setTranslationY(-slidingView.getHeight());
        }
    }

    /** Brings the bar back in full. */
    public void reset() {
        if (slidingView != null) {
            slidingView.setTranslationY(0f);
        }
    }
}
