/*
 * A static, Java-callable way to set a view's description from a resource: the text is resolved
 * with the view's context and passed to AccessibilityHelper. ViewObject is also given the name
 * Hashable.
 */
package unnamed

import android.view.View
import androidx.annotation.StringRes

/** Sets the description that accessibility services read for a view, from a string resource. */
object ContentDescriptionHelper {
    @JvmStatic
    fun setContentDescription(view: View, @StringRes description: Int) {
        AccessibilityHelper.setContentDescription(view, view.context.getString(description))
    }
}

typealias Hashable = ViewObject
