/*
 * Gives the TV page's request workers shared helpers. run wraps a request in loading and
 * completion callbacks, and the row builders turn service answers into list rows of holder info.
 * subTabContent chooses what a sub tab shows by its type: the live broadcasts, or the first page
 * of videos with any category row first.
 */
package unnamed

import com.minolio.base.data.entity.ssgtv.SsgTvDiData
import com.minolio.base.data.entity.ssgtv.unit.subtab.SsgTvSubTabItemDiData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Base of the TV page's request workers: each runs its requests in the view model's scope. */
abstract class SsgTvApiWorker(
    protected val scope: CoroutineScope,
    protected val service: SsgTvService,
    protected val bridgeCallback: PresenterContext
) {
    /**
     * onLoading runs at once on the caller's thread. onComplete runs in the launched coroutine
     * after block, whether block returned or threw.
     */
    protected fun run(onLoading: () -> Unit, onComplete: () -> Unit, block: suspend () -> Unit) {
        onLoading()
        scope.launch {
            try {
                block()
            } finally {
                onComplete()
            }
        }
    }

    /** The rows of a page of videos, without those in skip. */
    protected fun videoRows(data: SsgTvDiData, skip: Collection<String> = emptyList()): List<HolderInfo> =
        data.brocList.orEmpty().filter { it.id == null || it.id !in skip }
            .map { HolderInfo(MallRowHolder::class.java, MallRowUiData(it.title, it.subtitlNm1, it.imgFileNm, it.lnkdUrl)) }

    /**
     * What a sub tab shows, or null when it failed to load: a live tab its broadcasts; another its
     * categories (as image tabs, when it has any) and its first page of videos. With it, whether that
     * was the last page and the ids of the videos shown.
     */
    protected suspend fun subTabContent(tab: SsgTvSubTabItemDiData): Triple<List<HolderInfo>, Boolean, List<String>>? {
        // A live tab yields one row and counts as the last page, with no video ids.
        if (tab.subTabTypeCd == LIVE_TAB) {
            val live = service.getLive(bridgeCallback.displayMall) ?: return null
            return Triple(listOf(liveRow(live)), true, emptyList())
        }
        val data = service.getVideos(bridgeCallback.displayMall, tab.dispVodcBrocId, null, 1) ?: return null
        val categories = data.categoryList.orEmpty()
        // The category row, if there is one, comes first. videoRows gets no skip list here, so
        // every video shows. Elsewhere, a skip of {"a"} with ids a, b and one video without an id
        // gives two rows, because videos without an id are always kept.
        val rows = (if (categories.isEmpty()) emptyList() else listOf(HolderInfo(SsgTvCategoryHolder::class.java, SsgTvCategoryUiData(categories)))) + videoRows(data)
        // Only "Y" means another page; a missing or other value ends paging. The ids returned are
        // the ones a later videoRows call can skip.
        return Triple(rows, data.hasNext != "Y", data.brocList.orEmpty().mapNotNull { it.id })
    }

    /**
     * The live row keeps the whole answer and its own mutable copy of the broadcast list.
     */
    protected fun liveRow(data: SsgTvDiData) =
        HolderInfo(SsgTvLiveHolder::class.java, SsgTvLiveUiData(data, data.liveList.orEmpty().toMutableList()))

    companion object {
        const val LIVE_TAB = "30"
    }
}
