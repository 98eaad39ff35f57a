/*
 * Binds a TV sub tab's category row as image tabs labelled with the category names. A tap records
 * the choice on the row data and sends the category and the row's index info to the view model.
 */
package unnamed

import android.view.ViewGroup
import com.minolio.base.presentation.malltemplate.ssg.ssgtv.viewmodel.SsgTvViewModel

/** The categories of a TV sub tab, shown as image tabs; the one tapped shows its videos. */
class SsgTvCategoryUiData(val categories: List<CategoryData>, var selected: Int = -1)

class SsgTvCategoryHolder(parent: ViewGroup, adapter: HolderInfoAdapter) : MallTabsHolder(parent, adapter) {
    override fun onBind(data: Any?, position: Int) {
        val row = data as SsgTvCategoryUiData
        val indexInfo = adapter.getHolderInfo(position).indexInfo
        val viewModel = (adapter.customProperty as? TvCustomProperty)?.viewModel as? SsgTvViewModel
        // A selected index of -1 is the row's default before any tap; a missing name becomes an
        // empty label.
        super.onBind(MallTabsUiData(row.categories.map { it.ctgNm.orEmpty() }, row.selected) {
            row.selected = it
            viewModel?.onImageTabSelected(row.categories[it], indexInfo)
        }, position)
    }
}
