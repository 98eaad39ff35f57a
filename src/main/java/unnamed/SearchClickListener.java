/*
 * The four taps a store menu bar reports, one method each.
 */
package unnamed;

/** The buttons of a store's menu bar. */
public interface SearchClickListener {
    void onSpecialStoreSearchClicked();

    void onSpecialStoreShareClicked();

    void onSpecialStoreCartClicked();

    void onSpecialStoreClipClicked();
}
