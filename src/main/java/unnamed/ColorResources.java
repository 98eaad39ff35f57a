/*
 * One more colour resource id, taken from the base module's R.
 */
package unnamed;

import com.minolio.base.R;

/** Colours of the app. */
public final class ColorResources {
    public static final int black_alpha80 = R.color.black_alpha80;

    private ColorResources() {
    }
}
