/*
 * Offsets come from the adapter position alone, with a plain list treated as one span. The row
 * gives the lead and trail along the list, and the column gives the share of the cross-axis gap.
 * Values are pixels, used as given.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of a list, in pixels: [edge] before the first item, [between] between items (and, in a
 * grid, between its columns) and [end] after the last item (row, in a grid), along the list's
 * orientation.
 */
open class SpacingItemDecoration(
    private val edge: Int,
    private val between: Int = 0,
    private val end: Int = edge,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val manager = parent.layoutManager
        val spans = (manager as? GridLayoutManager)?.spanCount ?: 1
        // Assumes every item takes one span, so a wider item would shift the columns computed
        // after it.
        val column = position % spans
        val row = position / spans
        // For example, 7 items over 3 spans give lastRow 2, so only item 6 gets the end space.
        val lastRow = (state.itemCount - 1) / spans
        val lead = if (row == 0) edge else between
        val trail = if (row == lastRow) end else 0
        // Splits between across the columns so each column gives up the same total. With between
        // 12 and 3 spans, columns get 0/8, 4/4 and 8/0, so every column gap adds up to 12.
        val crossStart = column * between / spans
        val crossEnd = between - (column + 1) * between / spans
        if ((manager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL) {
            outRect.set(lead, crossStart, trail, crossEnd)
        } else {
            outRect.set(crossStart, lead, crossEnd, trail)
        }
    }
}
