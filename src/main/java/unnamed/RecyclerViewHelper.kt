/*
 * Reaches into a ViewPager2's pages through the RecyclerView it hosts as its first child, and
 * clears a RecyclerView's decorations.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/** Reaches the RecyclerView inside a ViewPager2 and its holders. */
object RecyclerViewHelper {
    /** The holder of the pager's page at position (by default its current page), or null when it is not laid out. */
    @JvmStatic
    @JvmOverloads
    fun getChildAtForRecyclerView(viewPager: ViewPager2, position: Int = viewPager.currentItem): RecyclerView.ViewHolder? =
        (viewPager.getChildAt(0) as? RecyclerView)?.findViewHolderForAdapterPosition(position)
}

/**
 * Result is null when that first child is not a RecyclerView or the page has no holder yet.
 */
fun RecyclerView.removeAllItemDecorations() {
    // Each removal shifts the rest down, so removing index 0 until the count is 0 drops them all;
    // with none, the loop never runs.
    while (itemDecorationCount > 0) removeItemDecorationAt(0)
}
