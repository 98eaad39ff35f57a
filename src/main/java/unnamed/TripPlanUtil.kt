package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Scrolling of the trip plan shop page's list. */
object TripPlanUtil {
    /** Brings the row at position to the top, offset px below it. */
    fun scrollToPosition(recyclerView: RecyclerView, position: Int, offset: Int) {
        (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, offset)
    }
}
