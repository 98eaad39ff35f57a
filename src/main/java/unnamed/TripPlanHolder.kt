/*
 * Keeps the tabs of the last bind so notifyUpdate can move the chosen tab and redraw this row in
 * place, without the adapter binding it again.
 */
package unnamed

import android.view.ViewGroup

/** The plan row of the trip plan shop page: a tab per plan shop, the chosen one dark. */
class TripPlanHolder(parent: ViewGroup, adapter: HolderInfoAdapter) : MallTabsHolder(parent, adapter) {
    private var tabs: MallTabsUiData? = null

    override fun onBind(data: Any?, position: Int) {
        tabs = data as MallTabsUiData
        super.onBind(data, position)
    }

    /** Shows the plan shop at targetPosition as the chosen one. */
    fun notifyUpdate(targetPosition: Int) {
        // Before the first bind there is nothing to update.
        val tabs = tabs ?: return
        tabs.selected = targetPosition
        super.onBind(tabs, bindingAdapterPosition)
    }
}
