/*
 * The product list tells the filter screen to scroll to a group, refresh a row or group, clear or
 * reload filters, or remove itself.
 */
package unnamed;

/** The changes of a product list that the filter screen (LNB) follows. */
public interface LnbEventListener {
    void onScrollToGroupLNB(int position);

    void onRemoveLnbFragment();

    void onRefreshLNB(int position, FilterItem filterItem);

    void onRefreshLNBGroup(int groupPosition, FilterItem filterItem);

    void clearOptionFilter();

    void refreshLnbFilter();
}
