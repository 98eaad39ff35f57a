/*
 * An immutable width and height in floats, which ImageLoader copies from Fresco's image info for
 * the app's listeners.
 */
package unnamed;

/** Size of a loaded image. */
public final class ImageInfo {
    private final float width;
    private final float height;

    public ImageInfo(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
