/*
 * Callbacks the header view raises for group popup taps and link taps.
 */
package unnamed

/** The taps of the plan shop detail's header: its group's other plan shops and its banners' links. */
interface PlanShopDetailEventListener {
    fun onRelatedPlanShopClicked(list: ArrayList<*>)

    fun onWebViewUrl(url: String?)
}
