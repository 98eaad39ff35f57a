/*
 * Tracks the history entries the user has checked and sends their ids to the repository for
 * deletion on the given scope. setCheckedList and clearCheckedList keep each item's flag and the
 * set in step. A successful removal empties the set and passes the new list on as holder infos;
 * null from the repository means failure.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Keeps the entries checked for removal and removes them (or the whole history). */
class RemoveApiWorker(
    private val scope: CoroutineScope,
    private val repository: HistoryRepository,
    private val bridgeCallback: PresenterContext,
) {
    /**
     * Keeps the order of insertion, and an item already in the set is not added twice.
     */
    private val checked = LinkedHashSet<HistoryItem>()

    /**
     * toList copies, so the list a caller holds does not change as entries are checked later.
     */
    val targetList: List<HistoryItem> get() = checked.toList()

    fun setCheckedList(item: HistoryItem, isChecked: Boolean) {
        item.checked = isChecked
        if (isChecked) checked.add(item) else checked.remove(item)
    }

    fun clearCheckedList() {
        checked.forEach { it.checked = false }
        checked.clear()
    }

    fun removeHistoryList(onSuccess: (List<HolderInfo>) -> Unit, onStart: () -> Unit, onFail: () -> Unit) {
        // Each entry sends its histId, else its itemId; an entry with neither is left out.
        val histIds = checked.mapNotNull { it.histId ?: it.itemId }
        // With no ids nothing starts, so onStart never fires without a request.
        if (histIds.isEmpty()) return
        remove(histIds, onSuccess, onStart, onFail)
    }

    fun clearHistoryList(onSuccess: (List<HolderInfo>) -> Unit, onStart: () -> Unit, onFail: () -> Unit) {
        // remove only ever gets an empty id list from here.
        remove(emptyList(), onSuccess, onStart, onFail)
    }

    private fun remove(histIds: List<String>, onSuccess: (List<HolderInfo>) -> Unit, onStart: () -> Unit, onFail: () -> Unit) {
        onStart()
        // onStart runs before the launch, on the caller's thread; the result callbacks run
        // wherever the scope runs its coroutine.
        scope.launch {
            val list = repository.deleteHistory(bridgeCallback.displayMall, histIds)
            if (list == null) {
                onFail()
            } else {
                checked.clear()
                onSuccess(ListApiWorker.toHolderInfoList(list))
            }
        }
    }
}
