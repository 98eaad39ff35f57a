/*
 * Makes list row data: create wraps a view type and payload in a MenuItemViewData and attaches the
 * log data, and setEndlessIndex then tags that same row with its tab index and returns it, so the
 * two calls chain.
 */
package unnamed

import com.analytics.reacting.dao.ReactingLogData

/** Makes the rows of the endless list screens, each in an endless tab (its "TAG_INDEX"). */
object MenuItemFactory {
    /** The empty tab's row and the gap under a tab's items. */
    const val EMPTY_TAB = 25
    const val LINE = 26

    fun create(viewType: Int, data: Any?, logData: ReactingLogData?): MenuItemViewData =
        MenuItemViewData(viewType, data).also { it.reactingLogData = logData }

    /**
     * apply returns the receiver itself, so the row passed in is changed in place rather than
     * copied.
     */
    fun MenuItemViewData.setEndlessIndex(index: Int): MenuItemViewData = apply { set(ListItemFactory.TAG_INDEX, index) }
}
