/*
 * Extends the app bar offset callback with separate hooks for the expanded and collapsed states.
 */
package unnamed

import com.minolio.viewlib.appbarlayout.AppBarLayout

interface AppBarOffsetListener : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int)
    fun onExpand()
    fun onCollapsed()
}
