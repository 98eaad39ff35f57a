/*
 * Bundles the search screen's shared objects and actions into one value and routes callbacks to
 * them. Keyword tab clicks and triple-image swipes go straight to the search view model, while a
 * successful cart action is posted to unitAction as a UnitAction for its observers.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo

data class SearchResultProperty(

    val searchInfo: SearchInfo,
    override val filterManager: FilterManager,
    val unitAction: MutableLiveData<UnitAction>,
    override val filterAction: MutableLiveData<FilterEvent>,
    override val iVM: SearchViewModel,
    override val aboveViewHelper: com.tool.aboveview.AboveViewHelper
): BaseViewModel(), SearchFilterHost, SearchResultListener, KeywordActionListener, ClickCallback {

    override fun onClickKeywordTab(data: KeywordData, indexInfo: HolderInfo.IndexInfo) {
        iVM.onClickKeywordTab(data, indexInfo)
    }

    override fun onSwipeTripleImgItem(data: TripleImageItem, isNext: Boolean, indexInfo: HolderInfo.IndexInfo) {
        iVM.onSwipeTripleImgItem(data, isNext, indexInfo)
    }

    override fun successCartAction(
        data: ItemUnit,
        position: Int,
        indexInfo: HolderInfo.IndexInfo
    ) {
        // Assigning value on MutableLiveData must happen on the main thread, so this callback has
        // to be invoked there.
        unitAction.value = UnitAction.c(data, position, indexInfo)
    }
}
