/*
 * Pages through one sub tab's videos. Both setters start again from page 1. Each loadEndless
 * fetches the page after the current one, builds rows from it with the exclusion list, and then
 * adds that page's ids to the list.
 */
package unnamed

import com.minolio.base.data.entity.ssgtv.unit.subtab.SsgTvSubTabItemDiData
import kotlinx.coroutines.CoroutineScope

/** Loads the next pages of the current TV sub tab's videos, leaving out those shown already. */
class EndlessApiWorker(scope: CoroutineScope, service: SsgTvService, bridgeCallback: PresenterContext) :
    SsgTvApiWorker(scope, service, bridgeCallback) {
    private var dispVodcBrocId: String? = null
    private var category: CategoryData? = null
    private var page = 1
    private var loading = false
    private val excludeIds = ArrayList<String>()

    /** The sub tab (and its category) whose first page is shown. */
    fun setEndlessParam(subTabTypeCd: String?, dispVodcBrocId: String?, categoryDetailInfo: CategoryData?) {
        this.dispVodcBrocId = dispVodcBrocId
        category = categoryDetailInfo
        page = 1
    }

    fun updateEndlessParam(subTabOrigin: SsgTvSubTabItemDiData) =
        setEndlessParam(subTabOrigin.subTabTypeCd, subTabOrigin.dispVodcBrocId, null)

    fun updateEndlessExcludeIds(ids: List<String>) {
        excludeIds.clear()
        excludeIds.addAll(ids)
        page = 1
    }

    fun loadEndless(onSuccess: (List<HolderInfo>, Boolean) -> Unit, onComplete: () -> Unit) {
        // A call made while another is in flight returns at once; loading is cleared only in the
        // block handed to run together with onComplete.
        if (loading) return
        loading = true
        run({}, { loading = false; onComplete() }) {
            val data = service.getVideos(bridgeCallback.displayMall, dispVodcBrocId, category?.ctgId, page + 1)
            if (data != null) {
                // The page moves on only when data arrives. The flag onSuccess gets is true unless
                // hasNext is exactly "Y", so null also ends the list.
                page++
                onSuccess(videoRows(data, excludeIds), data.hasNext != "Y")
                excludeIds.addAll(data.brocList.orEmpty().mapNotNull { it.id })
            }
        }
    }
}
