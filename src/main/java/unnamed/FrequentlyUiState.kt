/*
 * The one-shot requests the frequently bought page's rows send to its screen: jump to the top, or
 * open the category layer with its list, its log data and a callback for the choice.
 */
package unnamed

import com.analytics.reacting.dao.ReactingLogData
import com.minolio.base.data.entity.DispCtgList

/** What the frequently bought page's rows ask its screen to do. */
sealed class FrequentlyUiState {
    /**
     * A singleton without data, so every scroll request is the same instance.
     */
    object ScrollToTop : FrequentlyUiState()

    /** Lay the category list over the page; a category chosen there (null: all) goes to onClickItem. */
    class ShowCategoryLayer(
        val dataList: ArrayList<DispCtgList>,
        val logData: ReactingLogData?,
        val onClickItem: (DispCtgList?) -> Unit
    ) : FrequentlyUiState()
}
