package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Space around list rows, in dp: the horizontal margin on both sides of every row, the between
 * margin above every row but the first and the bottom margin below the last.
 */
class SpaceItemDecoration @JvmOverloads constructor(
    private val bottomMargin: Int = 0,
    private val betweenMargin: Int = 0,
    private val horindalMargin: Int = 0,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val density = view.resources.displayMetrics.density
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val horizontal = (horindalMargin * density).toInt()
        outRect.left = horizontal
        outRect.right = horizontal
        outRect.top = if (position > 0) (betweenMargin * density).toInt() else 0
        outRect.bottom = if (position == state.itemCount - 1) (bottomMargin * density).toInt() else 0
    }
}
