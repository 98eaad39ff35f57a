/*
 * Converts dp to pixels through DisplayUtils, using the wrapped fragment's current context.
 */
package unnamed

import androidx.fragment.app.Fragment

/** Measures of a trip page, in its screen's display. */
class TripHelper(private val fragment: Fragment) {
    fun dpToPx(dp: Int): Int = DisplayUtils.dpToPx(fragment.context, dp)
}
