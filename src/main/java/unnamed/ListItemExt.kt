package unnamed

import com.analytics.reacting.dao.ReactingLogData

/** Adds a row of viewType showing data, with the tap log of its area. */
fun setBaseItem(list: MutableList<in MenuItemViewData>, viewType: Int, data: Any?, logData: ReactingLogData? = null) =
    ListItemFactory.setBaseItem(list, viewType, data, logData)
