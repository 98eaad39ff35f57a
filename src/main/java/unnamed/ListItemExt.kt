/*
 * Kotlin entry points for adding rows to a list of MenuItemViewData. One is a plain wrapper over
 * ListItemFactory.setBaseItem; the list extensions build rows through MenuItemFactory with an
 * endless tab index, including the empty-tab row and the closing gap row.
 */
package unnamed

import com.analytics.reacting.dao.ReactingLogData

/** Adds a row of viewType showing data, with the tap log of its area. */
fun setBaseItem(list: MutableList<in MenuItemViewData>, viewType: Int, data: Any?, logData: ReactingLogData? = null) =
    ListItemFactory.setBaseItem(list, viewType, data, logData)

/** Adds a row of viewType showing data, with the tap log of its area, in the endless tab tabIndex (-1: none). */
fun MutableList<in MenuItemViewData>.setBaseItem(viewType: Int, data: Any?, logData: ReactingLogData? = null, tabIndex: Int = -1) {
    add(with(MenuItemFactory) { create(viewType, data, logData).setEndlessIndex(tabIndex) })
}

/** The row that says the tab tabIndex has no items. */
fun MutableList<in MenuItemViewData>.setEmptyTab(tabIndex: Int) = setBaseItem(MenuItemFactory.EMPTY_TAB, null, null, tabIndex)

/** The gap under the tab tabIndex's items once its last page (hasNext not "true") is in. */
fun MutableList<in MenuItemViewData>.setTransparentLine(hasNext: String?, tabIndex: Int) {
    // hasNext is compared ignoring case, so "TRUE" adds nothing, while null, "false" or "N" add
    // the gap row.
    if (!"true".equals(hasNext, true)) setBaseItem(MenuItemFactory.LINE, null, null, tabIndex)
}
