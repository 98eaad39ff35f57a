/*
 * Re-exports one string resource id from the base module's R under this package.
 */
package unnamed;

import com.minolio.base.R;

/** Strings of the app. */
public final class StringIds {
    public static final int category_show_all = R.string.category_show_all;
}
