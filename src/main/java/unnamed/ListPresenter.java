package unnamed;

/** What a list screen asks of the presenter (or view model) that fills its list. */
public interface ListPresenter<V> {
    /** Forgets the list and loads it again from its first page. */
    void refreshData();

    /** Loads the next page, when there is one and none is loading. */
    void moreDataWithoutReacting();
}
