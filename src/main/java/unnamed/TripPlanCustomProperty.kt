package unnamed

import com.minolio.base.presentation.malltemplate.trip.planshop.viewmodel.TripPlanShopViewModel

/** What the trip plan shop page's rows reach: its view model. */
class TripPlanCustomProperty(viewModel: TripPlanShopViewModel) : ViewModelProperty(viewModel)
