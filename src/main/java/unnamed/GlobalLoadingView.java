/*
 * Shows a full-size overlay with a centred spinner in the given parent. The overlay is built on
 * the first showLoading, put back into the parent if it was detached, and reused across shows.
 * hideLoading only hides it. abort detaches and forgets it, so the next show builds a new one.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** A progress spinner over the whole window that takes all touches while shown. */
public class GlobalLoadingView {
    private final ViewGroup parent;
    /**
     * Null before the first show and again after abort.
     */
    private FrameLayout view;

    public GlobalLoadingView(ViewGroup parent) {
        this.parent = parent;
    }

    public boolean isShowing() {
        // Showing means built, attached and visible; a hidden or aborted overlay answers false.
        return view != null && view.getParent() != null && view.getVisibility() == View.VISIBLE;
    }

    public void showLoading() {
        if (view == null) {
            view = new FrameLayout(parent.getContext());
            // A clickable frame consumes the touches that land on it, so views beneath get none
            // while it is visible.
            view.setClickable(true);
            ProgressBar progress = new ProgressBar(parent.getContext());
            view.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        // Adds the overlay back if it is not in any parent, for example after something else
        // removed it.
        if (view.getParent() == null) {
            parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        view.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /** Hides and takes the view off the window for good. */
    public void abort() {
        if (view != null && view.getParent() != null) {
            parent.removeView(view);
        }
        view = null;
    }
}
