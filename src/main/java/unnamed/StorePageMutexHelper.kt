/*
 * Passes pages to addList in ascending order from page 1, whatever order they arrive in. Under the
 * mutex each arrival is parked in pendingPages, then consecutive pages from nextPage are flushed.
 * After a flushed page reports no next page and nothing is left pending, the state resets for a
 * new sequence.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.ConcurrentHashMap

class StorePageMutexHelper {
    private val pendingPages = ConcurrentHashMap<Int, PageEntry>()
    private val mutex = Mutex()
    /**
     * Page number addList expects next; it advances only when that page is flushed.
     */
    private var nextPage = 1

    suspend fun onAddHolderInfoSafe(
        realPage: Int,
        list: ArrayList<HolderInfo>,
        hasNext: Boolean,
        sectionKey: Int,
        addList: (realPage: Int, sectionKey: Int, list: ArrayList<HolderInfo>, hasNext: Boolean) -> Unit
    ) {
        mutex.withLock {
            pendingPages[realPage] = PageEntry(sectionKey, list, hasNext)
            // 按顺序触发 page+1、page+2 等
            var lastHasNext = true
            while (pendingPages.containsKey(nextPage)) {
                // A parked page 0 is passed as page 1 just before real page 1, so with both
                // pending, addList(1, ...) runs twice.
                if (nextPage == 1 &&  pendingPages.containsKey(0)){
                    val entry = pendingPages.remove(0)
                    entry?.apply {
                        addList(1, this.sectionKey, holderInfoList, this.hasNext)
                    }
                }
                val entry = pendingPages.remove(nextPage)
                entry?.apply {
                    addList(nextPage, this.sectionKey, holderInfoList, this.hasNext)
                    lastHasNext = this.hasNext
                    nextPage++
                }

            }

            // Stays true when nothing was flushed, so a call that only parks a page never resets.
            if (!lastHasNext && pendingPages.isEmpty()) {
                resetMutex()
            }
        }
    }

    fun removePreSavedMutex(){
        pendingPages.remove(0)
    }

    fun resetMutex(){
        pendingPages.clear()
        nextPage = 1
    }

    class PageEntry(val sectionKey: Int, val holderInfoList: ArrayList<HolderInfo>, val hasNext: Boolean)
}
