/*
 * Turns on Fresco circle rounding in the view's drawee hierarchy, so the images it shows
 * afterwards are drawn round.
 */
package unnamed;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

/** Shows an image view's picture as a circle. */
public final class ImageCircleHelper {
    private ImageCircleHelper() {
    }

    public static void setCircle(SimpleDraweeView view) {
        view.getHierarchy().setRoundingParams(RoundingParams.asCircle());
    }
}
