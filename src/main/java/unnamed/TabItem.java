/*
 * Interface that gives tab adapters a tab's id and its label.
 */
package unnamed;

/**
 * An entry shown as a tab: its id and its label.
 */
public interface TabItem {
    String getTabItemId();

    String getTabItemNm();
}
