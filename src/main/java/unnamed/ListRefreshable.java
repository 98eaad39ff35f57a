package unnamed;

/** A product list that its filters refresh. */
public interface ListRefreshable {
    /** Refreshes the list in place after a filter choice (event: the choice, or null). */
    void refreshList(RefreshEvent event);

    void onListRefreshed();

    /** Every filter choice was taken back. */
    void resetFilter();

    void refresh();
}
