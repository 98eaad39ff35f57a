/*
 * Reads the application context's display metrics on every call, and integer division rounds odd
 * widths down, e.g. 1081 px gives 540.
 */
package unnamed;

import com.minolio.base.SsgApplication;

/** The sizes the app asks the servers to scale list images to. */
public final class ImageSizeUtil {
    private ImageSizeUtil() {
    }

    /** The width, in pixels, of an item image in a two-column list: half the screen's width. */
    public static int getItemImageWidth() {
        return SsgApplication.getContext().getResources().getDisplayMetrics().widthPixels / 2;
    }
}
