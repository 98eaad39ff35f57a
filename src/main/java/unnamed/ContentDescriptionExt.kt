/*
 * Resolves the string resource with the view's own context before setting it.
 */
package unnamed

import android.view.View
import androidx.annotation.StringRes

/** Sets the view's description from a string resource. */
fun View.setContentDescription(@StringRes resId: Int) {
    contentDescription = context.getString(resId)
}
