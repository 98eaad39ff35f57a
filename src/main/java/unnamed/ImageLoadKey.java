/*
 * Joins the class's simple name and the place, e.g. ItemMarketAdapter and header give
 * ItemMarketAdapter.header in ImageLoader's failure log.
 */
package unnamed;

/** Names the class and the place that load an image, for the log of failed loads. */
public final class ImageLoadKey {
    private final Class<?> owner;
    private final String place;

    public ImageLoadKey(Class<?> owner, String place) {
        this.owner = owner;
        this.place = place;
    }

    @Override
    public String toString() {
        return owner.getSimpleName() + "." + place;
    }
}
