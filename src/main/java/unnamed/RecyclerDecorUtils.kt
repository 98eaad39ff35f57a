/*
 * Strips every item decoration from a list; a null list is left alone.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

object RecyclerDecorUtils {
    @JvmStatic
    fun removeAllItemDecorations(recyclerView: RecyclerView?) {
        recyclerView ?: return
        // Index 0 is removed each time because the rest shift down after each removal.
        while (recyclerView.itemDecorationCount > 0) recyclerView.removeItemDecorationAt(0)
    }
}
