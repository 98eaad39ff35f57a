/*
 * Margins are given in dp and converted on each call with the view's density, truncated to whole
 * pixels. For example, a between margin of 8 at density 2.625 gives 21 px.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Space around list rows, in dp: the horizontal margin on both sides of every row, the between
 * margin above every row but the first and the bottom margin below the last. A horizontal list
 * turns them with it: the between margin before every item but the first, the bottom margin after
 * the last and the horizontal margin above and below every item.
 */
class SpaceItemDecoration @JvmOverloads constructor(
    private val bottomMargin: Int = 0,
    private val betweenMargin: Int = 0,
    private val horindalMargin: Int = 0,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val density = view.resources.displayMetrics.density
        val position = parent.getChildAdapterPosition(view)
        // A row with no adapter position, such as one being removed, gets no offsets set here.
        if (position == RecyclerView.NO_POSITION) return
        val side = (horindalMargin * density).toInt()
        val before = if (position > 0) (betweenMargin * density).toInt() else 0
        // Last is judged against the state's current item count, not against the children on
        // screen.
        val after = if (position == state.itemCount - 1) (bottomMargin * density).toInt() else 0
        // Any manager other than a horizontal LinearLayoutManager, including GridLayoutManager,
        // gets the vertical layout.
        if ((parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL) {
            outRect.set(before, side, after, side)
        } else {
            outRect.set(side, before, side, after)
        }
    }
}
