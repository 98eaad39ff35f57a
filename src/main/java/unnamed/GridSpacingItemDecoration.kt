/*
 * Splits grid gaps between neighbouring cells so each column gap totals horizontalGap. The outer
 * sides get edge, and every row but the first gets verticalGap above it.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps of a grid: horizontalGap between columns, verticalGap between rows and edge at the outer
 * sides. (spanCount, spacing) gives the same gap both ways and no edge.
 */
class GridSpacingItemDecoration(private val horizontalGap: Int, private val verticalGap: Int, private val edge: Int) :
    RecyclerView.ItemDecoration() {
    constructor(spanCount: Int, spacing: Int) : this(spacing, spacing, 0)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val grid = parent.layoutManager as? GridLayoutManager ?: return
        val lp = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
        val span = grid.spanCount
        val column = lp.spanIndex
        val position = parent.getChildAdapterPosition(view)
        // Example with 2 columns, gap 16 and edge 8: the left cell gets 8 on each side and so does
        // the right cell, so the cells sit 8 + 8 = 16 apart.
        outRect.left = if (column == 0) edge else horizontalGap / 2
        outRect.right = if (column + lp.spanSize >= span) edge else horizontalGap / 2
        // A row is one span group. A view with no adapter position (-1) gets no top gap.
        outRect.top = if (position >= 0 && grid.spanSizeLookup.getSpanGroupIndex(position, span) > 0) verticalGap else 0
    }
}
