/*
 * Tells from the app bar's current offset whether it is fully expanded; any nonzero offset counts
 * as not expanded.
 */
package unnamed

import com.minolio.viewlib.appbarlayout.AppBarLayout

object AppBarUtils {
    /** True while the app bar is fully expanded (not scrolled up at all). */
    @JvmStatic
    fun isAppBarExpanded(appBarLayout: AppBarLayout): Boolean = appBarLayout.currentOffset == 0
}
