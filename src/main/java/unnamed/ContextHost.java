/*
 * Lets a presenter reach the Android context of the view that shows it.
 */
package unnamed;

import android.content.Context;

/** A view that gives its presenter the context it shows in. */
public interface ContextHost {
    Context getContext();
}
