/*
 * One-off events from the plan shop detail view model to its screen, each carrying only what the
 * screen needs to act.
 */
package unnamed

import com.minolio.base.data.entity.common.planshopdetail.GroupPlanShop
import com.minolio.base.data.entity.common.planshopdetail.PlanShopInfo

/** What the plan shop detail's view model tells its screen once. */
sealed class PlanShopEvent {
    class TitleChanged(val planShopInfo: PlanShopInfo?) : PlanShopEvent()

    /**
     * Scrolls the list to a row, offset by the given amount.
     */
    class ScrollToPosition(val position: Int, val offset: Int) : PlanShopEvent()

    class ShowEndPopup(val planShopInfo: PlanShopInfo?) : PlanShopEvent()

    /** A failed load: the message is shown and the screen closes. */
    class ShowToast(val retMsg: String?) : PlanShopEvent()

    /** The plan shop is for signed-in shoppers: the message asks to sign in. */
    class ShowConfirm(val retMsg: String?) : PlanShopEvent()

    class ShowGroupPopup(val groupPlanShop: ArrayList<GroupPlanShop>?) : PlanShopEvent()

    /**
     * Opens the given link, which may be null.
     */
    class OpenUrl(val url: String?) : PlanShopEvent()

    object SendLog : PlanShopEvent()
}
