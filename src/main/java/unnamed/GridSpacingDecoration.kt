/*
 * Sets the left and right offsets of list rows and lets a callback override them per column.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Side spacing of list rows: spacing on both sides, unless the callback (given the row's column,
 * from 1) sets the row's spacing itself and returns true.
 */
class GridSpacingDecoration(val spacing: Int, val middleSpacing: Int) : RecyclerView.ItemDecoration() {
    private var callback: ((Rect, View, RecyclerView, RecyclerView.State, Int) -> Boolean)? = null

    fun setGridItemsHorizontalDecoration2Callback(callback: (Rect, View, RecyclerView, RecyclerView.State, Int) -> Boolean) {
        this.callback = callback
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // spanIndex counts from 0, so the first column is 1; rows without grid layout params count
        // as column 1.
        val column = ((view.layoutParams as? GridLayoutManager.LayoutParams)?.spanIndex ?: 0) + 1
        // When the callback returns true, its outRect stands as it set it. Top and bottom are
        // never touched here.
        if (callback?.invoke(outRect, view, parent, state, column) == true) return
        outRect.left = spacing
        outRect.right = spacing
    }
}
