/*
 * Fetches the history of the presenter's display mall inside scope and turns it into list rows.
 * onStart runs at once, before the fetch starts. onSuccess or onFail runs inside the coroutine
 * after the fetch.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Loads the history of the screen's mall as list rows. */
class ListApiWorker(
    private val scope: CoroutineScope,
    private val repository: HistoryRepository,
    private val bridgeCallback: PresenterContext,
) {
    fun loadHistoryList(onSuccess: (List<HolderInfo>) -> Unit, onStart: () -> Unit, onFail: () -> Unit) {
        onStart()
        scope.launch {
            val list = repository.getHistoryList(bridgeCallback.displayMall)
            // A null list means failure. For example, 3 entries give 3 HistoryItemHolder rows.
            if (list == null) onFail() else onSuccess(toHolderInfoList(list))
        }
    }

    companion object {
        /** One row per entry; an empty history is one empty-state row. */
        fun toHolderInfoList(list: List<HistoryItem>): List<HolderInfo> =
            if (list.isEmpty()) listOf(HolderInfo(HistoryEmptyItem::class.java, null))
            else list.map { HolderInfo(HistoryItemHolder::class.java, it) }
    }
}
