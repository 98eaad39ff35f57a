/*
 * Commands a list presenter takes: clearing, reloading from a tab or from the first category, and
 * loading list data.
 */
package unnamed;

/** A list that loads its categories, then one category after another as the user scrolls. */
public interface EndlessPresenter<V> {
    void clearData();

    /** Loads the list again from the tab at index. */
    void loadDataSelectTab(int index);

    void loadListData(int pushSourceType, String... nameValues);

    /** Loads the categories again, from the first. */
    void refreshCategory();
}
