/*
 * Helper that shows or hides a TextView by its text.
 */
package unnamed

import android.view.View
import android.widget.TextView

object TextViewUtils {
    /** Shows the text in the view, or hides the view when there is no text. */
    @JvmStatic
    fun setTextWithVisibility(view: TextView, text: CharSequence?) {
        view.text = text
        // GONE rather than INVISIBLE, so an empty view takes no space; null and empty text both
        // hide it.
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
