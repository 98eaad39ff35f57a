/*
 * Binds the sub tab row as tabs labelled with the sub tab names, with the origin tab selected. A
 * tapped tab goes to the view model together with the row's index info.
 */
package unnamed

import android.view.ViewGroup
import com.minolio.base.presentation.malltemplate.ssg.ssgtv.viewmodel.SsgTvViewModel

/** The TV page's sub tabs; a tab tapped shows what it holds. */
class SsgTvSubTabHolder(parent: ViewGroup, adapter: HolderInfoAdapter) : MallTabsHolder(parent, adapter) {
    override fun onBind(data: Any?, position: Int) {
        val tabs = data as SsgTvSubTabUiData
        val indexInfo = adapter.getHolderInfo(position).indexInfo
        val viewModel = (adapter.customProperty as? TvCustomProperty)?.viewModel as? SsgTvViewModel
        // indexOf compares by equality; an origin missing from the list yields -1.
        super.onBind(MallTabsUiData(tabs.tabs.map { it.subTabNm.orEmpty() }, tabs.tabs.indexOf(tabs.origin)) {
            viewModel?.onSubTabSelected(tabs.tabs[it], indexInfo)
        }, position)
    }
}
