/*
 * A single call from the layer to its presenter.
 */
package unnamed;

/** What the rolling banner layer asks of its presenter: its rows. */
public interface RollingBannerLayerActions {
    void loadData();
}
