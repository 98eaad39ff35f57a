/*
 * Callbacks through which menu rows drive their host screen: progress display, a full redraw,
 * scrolling to a position, and opening a mall's main page or the settings screen.
 */
package unnamed

import com.minolio.base.infrastructure.DisplayMall

/** What the rows of the mall menu ask of the screen that shows them. */
interface MallMenuViewProvider {
    fun showProgressBar()

    fun hideProgressBar()

    /** Drops the rows and shows them anew. */
    fun refreshAllData()

    fun moveScrollTop(position: Int)

    fun moveMallMain(mall: DisplayMall)

    fun showSettingFragment()
}
