/*
 * Exposes RangeBar's attribute array and the index of its tickCount attribute. The array goes to
 * obtainStyledAttributes, and the index reads from the result.
 */
package unnamed;

import com.minolio.base.R;

/** Styleables of the app's widgets (attribute sets and their indices). */
public final class Styleable {
    public static final int[] RangeBar = R.styleable.RangeBar;
    public static final int RangeBar_tickCount = R.styleable.RangeBar_tickCount;

    private Styleable() {
    }
}
