/*
 * Scrolls a list straight to an item, placing it at an offset when the layout manager supports
 * one.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

object RecyclerScrollHelper {
    /** Jumps to position with its top offset px below the list's top, where the layout allows it. */
    @JvmStatic
    fun scrollToPosition(recyclerView: RecyclerView, position: Int, offset: Int) {
        val layoutManager = recyclerView.layoutManager
        // GridLayoutManager extends LinearLayoutManager, so grids get the offset too; other
        // managers only bring the item into view.
        if (layoutManager is LinearLayoutManager) {
            layoutManager.scrollToPositionWithOffset(position, offset)
        } else {
            recyclerView.scrollToPosition(position)
        }
    }
}
