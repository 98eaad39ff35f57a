/*
 * Interface that adds an image and a tab type to TabItem.
 */
package unnamed;

/**
 * A tab entry that also carries an image and a tab type.
 */
public interface TabItemData extends TabItem {
    String getTabImageRes();

    String getTabType();
}
