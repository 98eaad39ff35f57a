/*
 * Prefetches images for the list items just past the visible area of a RecyclerView as it scrolls.
 * As a scroll listener, onScrolled launches at most one background coroutine at a time on
 * Dispatchers.Default. That coroutine reads the layout manager and a PrefetchAdapter, picks
 * candidate positions, and hands each PrefetchItem to ImagePrefetcher. The helper watches the
 * owner's lifecycle from construction, and on ON_DESTROY it unregisters itself and cancels the
 * running job.
 */
package com.minolio.base.infrastructure.helper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import unnamed.ImagePrefetcher
import unnamed.PrefetchAdapter
import unnamed.PrefetchItem

class ImagePrefetchHelper(
    private val viewLifecycleOwner: LifecycleOwner,
) : RecyclerView.OnScrollListener(), CoroutineScope, LifecycleEventObserver {

    /**
     * The context has no Job, so launched coroutines have no parent and the job field is the only
     * way they get cancelled.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default

    /**
     * Last launched prefetch job; null until the first scroll.
     */
    private var job: Job? = null

    init {
        viewLifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Scroll events that arrive while a prefetch is still running are dropped rather than
        // queued.
        if (job == null || job?.isCompleted == true) {
            job = launch {
                val layoutManager = recyclerView.layoutManager
                val adapter = recyclerView.adapter

                // Only linear layouts (GridLayoutManager included, as a subclass) with a
                // PrefetchAdapter are handled; anything else ends the job with no work.
                if (layoutManager is LinearLayoutManager && adapter is PrefetchAdapter) {
                    // Any exception from the layout manager becomes -1, the value it also returns
                    // when nothing is laid out, and both skip the prefetch.
                    val firstVisibleItemPosition = try {
                        layoutManager.findFirstVisibleItemPosition()
                    } catch (e: Exception) {
                        -1
                    }

                    if (firstVisibleItemPosition != -1) {
                        // This is the first position past the laid-out children: with the first
                        // visible at 4 and 6 children, it is 10.
                        val lastVisibleItemPosition =
                            firstVisibleItemPosition + recyclerView.childCount

                        // Past the end of the list there is nothing left to fetch.
                        if (lastVisibleItemPosition < adapter.itemCount) {
                            if (layoutManager is GridLayoutManager) {
                                val spanCount = layoutManager.spanCount
                                val spanSizeLookup = layoutManager.spanSizeLookup

                                val lastVisibleSpanSize =
                                    spanSizeLookup.getSpanSize(lastVisibleItemPosition)
                                // An item whose span fills a whole row is prefetched alone.
                                if (lastVisibleSpanSize >= spanCount) {
                                    adapter.getPrefetchCandidateItem(lastVisibleItemPosition)
                                        .takeIf { it is PrefetchItem }
                                        ?.let { it as PrefetchItem }
                                        ?.also { prefetchItem ->
                                            ImagePrefetcher.prefetch(prefetchItem)
                                        }
                                } else {
                                    // Extend the range to the end of the row that follows the visible items
                                    var spanSize = lastVisibleSpanSize
                                    var findItemPosition = lastVisibleItemPosition
                                    // Adds the span sizes of the following items until one row is
                                    // filled or the list ends; with spanCount 3 and single-span
                                    // items from 10, it stops at 12 and 10..12 are fetched.
                                    while (spanSize < spanCount) {
                                        findItemPosition += 1
                                        if (findItemPosition >= adapter.itemCount) break
                                        spanSize += spanSizeLookup.getSpanSize(findItemPosition)
                                    }

                                    // The upper bound is clamped because the loop can leave
                                    // findItemPosition equal to itemCount.
                                    for (i in lastVisibleItemPosition..minOf(findItemPosition, adapter.itemCount - 1)) {
                                        // Candidates that are not PrefetchItem are skipped.
                                        val prefetchItem = adapter.getPrefetchCandidateItem(i)
                                            .takeIf { it is PrefetchItem } as? PrefetchItem
                                        if (prefetchItem != null) {
                                            ImagePrefetcher.prefetch(prefetchItem)
                                        }
                                    }
                                }
                            } else {
                                (adapter.getPrefetchCandidateItem(lastVisibleItemPosition)
                                    .takeIf { it is PrefetchItem } as? PrefetchItem)
                                    ?.also { prefetchItem ->
                                        ImagePrefetcher.prefetch(prefetchItem)
                                    }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            viewLifecycleOwner.lifecycle.removeObserver(this)
            // Only the last launched job is cancelled; the observer is removed first so no further
            // lifecycle events reach this helper.
            job?.cancel()
        }
    }

}
