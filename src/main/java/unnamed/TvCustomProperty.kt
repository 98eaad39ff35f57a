package unnamed

import com.minolio.base.presentation.malltemplate.ssg.ssgtv.viewmodel.SsgTvViewModel

/** What the TV page's rows reach through their adapter: its view model. */
class TvCustomProperty(viewModel: SsgTvViewModel) : ViewModelProperty(viewModel)
