/*
 * Keeps a list of ViewHolderCallbacks. A subclass calls notifyViewHolderCreated for each holder it
 * makes, and every callback hears it in the order it was added.
 */
package com.infrastructure.recycler.adapter

import androidx.recyclerview.widget.RecyclerView
import unnamed.SwipeConfig

/** Base of the global lists' adapters: screens hear of each row holder as it is made. */
abstract class AbstractGlobalAdapter<VH : SwipeConfig> : RecyclerView.Adapter<VH>() {
    /** Told of each holder the adapter makes, with its view type. */
    open class ViewHolderCallback {
        open fun onViewHolderCreated(viewHolder: SwipeConfig, viewType: Int) {
        }
    }

    /**
     * There is no removal; a callback added twice is told twice.
     */
    private val viewHolderCallbacks = ArrayList<ViewHolderCallback>()

    fun addViewHolderCallback(callback: ViewHolderCallback) {
        viewHolderCallbacks.add(callback)
    }

    protected fun notifyViewHolderCreated(viewHolder: VH, viewType: Int) {
        viewHolderCallbacks.forEach { it.onViewHolderCreated(viewHolder, viewType) }
    }
}
