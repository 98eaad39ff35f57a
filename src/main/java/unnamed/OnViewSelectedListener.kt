/*
 * Paired callbacks, each passing the view whose selection state changed.
 */
package unnamed

import android.view.View

/** Told when a view turns selected or unselected. */
interface OnViewSelectedListener {
    fun onViewSelected(view: View)
    fun onViewUnselected(view: View)
}
