/*
 * Turns the row data into category tab names and binds them through MallTabsHolder. It takes the
 * selected tab from the shared view model and sends taps back to it. Without a view model, tab 0
 * is shown selected and taps do nothing.
 */
package unnamed

import android.view.ViewGroup
import com.minolio.base.data.entity.common.magazine.MagazineCategoryDiData
import com.minolio.base.presentation.malltemplate.lifemagazine.vm.SsgLifeMagazineViewModel

/** The life magazine's category tabs (a list of its category codes); a tab tapped shows its articles. */
class TabHolder(parent: ViewGroup, adapter: HolderInfoAdapter) : MallTabsHolder(parent, adapter) {
    override fun onBind(data: Any?, position: Int) {
        val viewModel = (adapter.customProperty as? LifeMagazineCustomProperty)?.viewModel as? SsgLifeMagazineViewModel
        // Entries that are not a category code still take a slot, with an empty name.
        val names = (data as? List<*>).orEmpty().map { ((it as? ListItemData)?.item as? MagazineCategoryDiData.Code)?.codeNm.orEmpty() }
        super.onBind(MallTabsUiData(names, viewModel?.selectedTab ?: 0) { viewModel?.selectTab(it) }, position)
    }
}
