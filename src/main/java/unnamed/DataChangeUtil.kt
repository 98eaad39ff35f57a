/*
 * Lets binding code skip redrawing a view that gets the same data again, with the view's tag as
 * its memory.
 */
package unnamed

import android.view.View

/** Keeps the data that a view shows in its tag. */
object DataChangeUtil {
    /** True, and the view keeps data, when data is not what the view shows already. */
    @JvmStatic
    fun isChanged(view: View, data: Any?): Boolean {
        // Kotlin's == calls equals, so equal but distinct data counts as unchanged, and null data
        // on a view with no tag returns false.
        if (view.tag == data) return false
        view.tag = data
        return true
    }
}
