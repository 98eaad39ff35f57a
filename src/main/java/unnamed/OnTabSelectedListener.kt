/*
 * Gets the tapped tab's view, its position and its item together.
 */
package unnamed

import android.view.View

/** Told of the tab that the user picked. */
interface OnTabSelectedListener {
    fun onTabSelected(view: View, position: Int, item: TabItem)
}
