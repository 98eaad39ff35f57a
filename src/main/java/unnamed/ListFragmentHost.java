/*
 * Declares the calls a list screen takes from its presenter: the footer choice, a reset of the
 * scroll state, and row changes by position or range. Two defaults let a screen skip the wide
 * layout and video: isUniversalMode returns false and getVideoModel returns null unless
 * overridden.
 */
package unnamed;

import android.view.ViewGroup;

/**
 * A list screen as its presenter sees it: the footer and the changes of its rows, which the
 * screen hands on to its list.
 */
public interface ListFragmentHost extends ListUpdateView {
    /** footerType: 2, the list has rows; 4, it is empty (its footer says so). */
    void setFooterView(int footerType);

    /** Shows footer after the list's last row (footerType as above). */
    void setFooterView(ViewGroup footer, int footerType);

    /** Back to the start: no footer loading, and more rows may follow again. */
    void initScrollListener();

    /** isUpdate: whether more rows may still follow. */
    void updateListView(boolean isUpdate);

    void updateListView(int position);

    void updateListViewRemoved(int position);

    void updateListViewRangeRemoved(int positionStart, int itemCount);

    void updateListViewInserted(int position);

    void showFooterLoading();

    /** Whether the list takes the wide layout (two columns) on a wide screen. */
    default boolean isUniversalMode() {
        return false;
    }

    /** The model of the video that plays in the list; null where the list plays none. */
    default VideoPlayModel getVideoModel() {
        return null;
    }
}
