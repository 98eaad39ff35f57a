/*
 * Declares the calls that the TV page's rows and screen make on its view model; most pass the
 * index info of the row they came from.
 */
package unnamed

import com.minolio.base.data.entity.ssgtv.unit.subtab.SsgTvSubTabItemDiData

/** What the TV page's rows and screen ask of its view model. */
interface SsgTvContract {
    fun onSubTabSelected(subTabOrigin: SsgTvSubTabItemDiData, indexInfo: HolderInfo.IndexInfo)

    fun onSubTabSelectedOuter(dispVodcBrocId: String)

    fun onCategorySelected(data: CategoryData, indexInfo: HolderInfo.IndexInfo)

    fun onImageTabSelected(data: CategoryData, indexInfo: HolderInfo.IndexInfo)

    fun onOtherContents(ssgTvLiveUiData: SsgTvLiveUiData, indexInfo: HolderInfo.IndexInfo)
}
