/*
 * One call the presenter makes once the layer's rows are in place.
 */
package unnamed;

/** The rolling banner layer: its list, and the banner it opens at once its rows are set. */
public interface RollingBannerLayerView {
    void setViewPosition();
}
