package unnamed

import com.minolio.base.presentation.malltemplate.lifemagazine.vm.SsgLifeMagazineViewModel

/** What the life magazine's rows reach through their adapter: its view model. */
class LifeMagazineCustomProperty(viewModel: SsgLifeMagazineViewModel) : ViewModelProperty(viewModel)
