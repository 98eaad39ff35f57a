/*
 * Adds the loading spinner, a full refresh, visibility to the user and scrolling to a row on top
 * of ListUpdateView's row updates.
 */
package unnamed;

/** A trip page's list: the loading spinner over it and the row changes its presenter tells of. */
public interface TripListView extends ListUpdateView {
    void showLoadingView();

    void hideLoadingView();

    boolean isShowingLoadingView();

    /** Shows the rows again after a change made outside the presenter. */
    void refresh();

    void setVisibleToUser(boolean isVisibleToUser);

    void scrollToPosition(int position);
}
