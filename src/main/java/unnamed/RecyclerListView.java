package unnamed;

/** A screen whose list shows its presenter's model: the changes the presenter tells it of. */
public interface RecyclerListView {
    AdapterBase getAdapter();

    void updateListView();

    void updateListViewRangeInserted(int positionStart, int itemCount);

    void updateListViewRangeChanged(int positionStart, int itemCount);
}
