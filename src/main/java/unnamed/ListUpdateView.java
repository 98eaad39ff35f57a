/*
 * Presenters report either a full redraw or an inserted or changed range, given as start position
 * and row count.
 */
package unnamed;

/** A list screen as its presenter sees it: the changes of its rows that the presenter tells it of. */
public interface ListUpdateView extends RecyclerListView {
    void updateListView();

    void updateListViewRangeInserted(int positionStart, int itemCount);

    void updateListViewRangeChanged(int positionStart, int itemCount);
}
