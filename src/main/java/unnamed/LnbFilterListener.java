/*
 * The filter screen reports its button presses and lifecycle changes to the product list through
 * these callbacks.
 */
package unnamed;

/** The choices of the filter screen (LNB) that its product list follows. */
public interface LnbFilterListener {
    void onReseachClicked();

    void onResetButtonClicked();

    void onItemDtlSet();

    void onRefreshViewType();

    void onRefreshSearchResult();

    void onPauseLnbFragment();

    void onResumeLnbFragment();

    void onHideLnbRootFragment();
}
