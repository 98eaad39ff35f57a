package unnamed

import com.minolio.base.presentation.productlist.planshop.viewmodel.PlanShopDetailViewModel

/** What the plan shop detail's rows reach through their adapter: the screen's view model. */
class PlanShopDetailCustomProperty(val viewModel: PlanShopDetailViewModel)
