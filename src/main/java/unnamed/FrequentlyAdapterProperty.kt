package unnamed

import androidx.lifecycle.MutableLiveData
import com.minolio.base.presentation.malltemplate.common.frequently.viewmodel.FrequentlyViewModel

/** What the frequently bought page's rows reach through their adapter. */
class FrequentlyAdapterProperty(val uiState: MutableLiveData<FrequentlyUiState>, val viewModel: FrequentlyViewModel)
