/*
 * Wraps the plan shop header view as a list row. On bind, it feeds the row the plan shop info and
 * the screen's view model, taken from the adapter's custom property.
 */
package unnamed

import android.view.ViewGroup
import com.minolio.base.data.entity.common.planshopdetail.PlanShopInfo
import com.minolio.base.presentation.productlist.planshop.view.PlanShopDetailHeaderContainer

/** The plan shop detail's header row: the plan shop's template or page, banners and group link. */
class PlanShopDetailHolder(parent: ViewGroup, adapter: HolderInfoAdapter) :
    HolderInfoViewHolder(PlanShopDetailHeaderContainer(parent.context).apply {
        /**
         * Full width and content height, so the header spans the list.
         */
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }, adapter) {
    val planShopDetailHeaderContainer = itemView as PlanShopDetailHeaderContainer

    override fun onBind(data: Any?, position: Int) {
        // Data of another type, or an adapter without the plan shop property, leaves the row as it
        // was last bound.
        val info = data as? PlanShopInfo ?: return
        val viewModel = (adapter.customProperty as? PlanShopDetailCustomProperty)?.viewModel ?: return
        planShopDetailHeaderContainer.planShopDetailEventListener = viewModel
        planShopDetailHeaderContainer.setPlanShopHeader(info, viewModel.bridgeCallback)
    }
}
