/*
 * A null pager is skipped; otherwise the edge glow is turned off for it.
 */
package unnamed

import android.view.View
import androidx.viewpager.widget.ViewPager

/** Turns off the over-scroll glow of a pager nested in a horizontally scrolling host. */
object OverScrollHelper {
    @JvmStatic
    fun setOverScroll(viewPager: ViewPager?) {
        viewPager?.overScrollMode = View.OVER_SCROLL_NEVER
    }
}
