/*
 * Aliases one style id from the base module's R for this package.
 */
package unnamed;

import com.minolio.base.R;

/** Styles of the app. */
public final class StyleResources {
    public static final int blossomTooltipPopup = R.style.blossomTooltipPopup;

    private StyleResources() {
    }
}
