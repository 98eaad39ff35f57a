/*
 * Wraps the TextView setBold extension as a static call for Java.
 */
package unnamed

import android.widget.TextView

/** Text styles set from Java. */
object TextStyleUtils {
    @JvmStatic
    fun setBold(view: TextView, bold: Boolean) = view.setBold(bold)
}
