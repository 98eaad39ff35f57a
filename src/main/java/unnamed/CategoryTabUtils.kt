/*
 * Gives the tab strip's background colour and a decoration that puts a fixed gap after every tab.
 * The gap is converted from dp to pixels once.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Looks of the category tabs. */
object CategoryTabUtils {
    @JvmStatic
    fun getCategoryTabBgColor(): Int = Color.parseColor("#FFF5F5F5")

    /** Space of dp after each tab: to its right (orientation 0) or below it (1). */
    @JvmStatic
    fun getDecoration(context: Context, dp: Int, orientation: Int): RecyclerView.ItemDecoration {
        val px = DimenUtils.dpToPx(context, dp)
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Any orientation other than 0 puts the gap below, and the last tab gets the gap
                // too.
                if (orientation == 0) outRect.right = px else outRect.bottom = px
            }
        }
    }
}
