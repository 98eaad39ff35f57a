/*
 * Scrolls a list that may be null to an item at an offset: Java uses the object, Kotlin the
 * extension.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

object RecyclerUtils {
    /** Scrolls the list so that position sits offset pixels below its top. */
    @JvmStatic
    @JvmOverloads
    fun scrollToPositionWithOffset(recyclerView: RecyclerView?, position: Int, offset: Int = 0) {
        // A null list leaves manager null, so the else branch runs, and scrollToPosition called
        // through ?. does nothing.
        val manager = recyclerView?.layoutManager
        if (manager is LinearLayoutManager) manager.scrollToPositionWithOffset(position, offset) else recyclerView?.scrollToPosition(position)
    }
}

/**
 * Delegates, so both entry points share one null check and one layout-manager check.
 */
fun RecyclerView?.scrollToPositionWithOffset(position: Int, offset: Int = 0) =
    RecyclerUtils.scrollToPositionWithOffset(this, position, offset)
