/*
 * Fetches the alternative products for the worker state's item and display mall, turning each
 * returned item into a MallRowHolder row.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Runs the alternatives layer's request for its item in the view model's scope. */
class ApiWorker(
    private val scope: CoroutineScope,
    private val repository: AlternativeProductsRepository,
    private val workerState: WorkerState,
    private val bridgeCallback: PresenterContext,
) {
    /** Loads the item's alternatives: start, then success (title and rows, one per item) or fail. */
    fun loadAlternativeProducts(success: (String?, List<HolderInfo>) -> Unit, start: () -> Unit, fail: () -> Unit) {
        // start runs before the coroutine launches, so the loading state comes first.
        start()
        scope.launch {
            // A null reply calls fail and ends the coroutine without calling success.
            val data = repository.getAlternativeProducts(bridgeCallback.displayMall, workerState) ?: return@launch fail()
            // A null item list gives success with no rows, not fail.
            success(data.title, data.itemList.orEmpty().map {
                HolderInfo(MallRowHolder::class.java, MallRowUiData(it.itemNm, it.displayPrc, it.itemImgUrl, it.itemLnkd))
            })
        }
    }
}
