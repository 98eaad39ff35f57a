/*
 * Callback interface that hands on the id of the tapped tab.
 */
package unnamed;

/** Told when a tab of a trip list is chosen, with the tab's id. */
public interface TabClickListener {
    void onTabClick(String tabId);
}
