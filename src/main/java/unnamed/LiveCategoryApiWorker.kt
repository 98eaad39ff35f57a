/*
 * Fetches a category's videos one page at a time and keeps the last loaded page number between
 * calls until resetPage.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** Loads the videos of a TV category page by page. */
class LiveCategoryApiWorker(scope: CoroutineScope, service: SsgTvService, bridgeCallback: PresenterContext) :
    SsgTvApiWorker(scope, service, bridgeCallback) {
    private var page = 0

    fun resetPage() {
        page = 0
    }

    fun loadData(data: CategoryData?, onSuccess: (List<HolderInfo>, Boolean) -> Unit, onLoading: () -> Unit, onComplete: () -> Unit) =
        run(onLoading, onComplete) {
            // Asks for page + 1 and advances only on a non-null answer, so a failed call retries
            // the same page; the Boolean is true when hasNext is not "Y", meaning no page follows.
            service.getVideos(bridgeCallback.displayMall, data?.dispVodcBrocId, data?.ctgId, page + 1)?.let {
                page++
                onSuccess(videoRows(it), it.hasNext != "Y")
            }
        }
}
