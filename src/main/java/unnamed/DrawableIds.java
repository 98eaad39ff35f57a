/*
 * Holds one drawable resource id of the base module under this package.
 */
package unnamed;

import com.minolio.base.R;

/** Drawable resource ids, under the holder name some views use. */
public final class DrawableIds {
    private DrawableIds() {
    }

    public static final int ssg_i_main_no_image_2 = R.drawable.ssg_i_main_no_image_2;
}
