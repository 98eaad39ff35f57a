/*
 * Holds the TV page's mutable view state between requests: the current sub tab, the image tab
 * category last paged, and the sub tab the page was opened for. Only inflowSubTabId survives
 * refreshState, and it changes only through its setter.
 */
package unnamed

import com.minolio.base.data.entity.ssgtv.unit.subtab.SsgTvSubTabItemDiData

/** What the TV page shows: its current sub tab, the image tab category paged, the sub tab it was opened for. */
class SsgTvState {
    var currentSubTabData: SsgTvSubTabItemDiData? = null
    var lastCategoryData: CategoryData? = null
    var inflowSubTabId: String = ""
        private set

    fun hasLastCategoryData() = lastCategoryData != null

    fun setInflowSubTabId(dispVodcBrocId: String) {
        inflowSubTabId = dispVodcBrocId
    }

    /** A refresh starts over from the sub tab the page was opened for. */
    fun refreshState() {
        currentSubTabData = null
        lastCategoryData = null
    }
}
