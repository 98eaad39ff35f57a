/*
 * Sets the pixel gaps around each product cell of a grid from the cell's span position. Example
 * with 3 columns and columnGap 30: the inner sides get 20|10 and 10|20, so each gap between
 * neighbours adds up to 30. A layout manager that is not a GridLayoutManager, or a view with no
 * adapter position, gets no offsets.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps of a product grid, in pixels: columnGap between the columns of a row (shared so that all
 * columns keep one width), rowGap above each row but the first and edgeGap outside the outer columns.
 */
class ProductItemDecoration(
    private val columnGap: Int,
    private val rowGap: Int,
    private val edgeGap: Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = layoutManager.spanCount
        val lookup = layoutManager.spanSizeLookup
        val column = lookup.getSpanIndex(position, spanCount)
        val lastColumn = column + lookup.getSpanSize(position) - 1
        outRect.left = if (column == 0) edgeGap else column * columnGap / spanCount
        outRect.right = if (lastColumn == spanCount - 1) edgeGap else columnGap - (lastColumn + 1) * columnGap / spanCount
        // The row index comes from span groups, so a cell spanning several columns counts as one
        // row.
        outRect.top = if (lookup.getSpanGroupIndex(position, spanCount) > 0) rowGap else 0
    }
}
