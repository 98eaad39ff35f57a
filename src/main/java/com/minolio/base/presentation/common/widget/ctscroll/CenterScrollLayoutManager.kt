package com.minolio.base.presentation.common.widget.ctscroll

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import unnamed.SelectableViewHolder

open class CenterScrollLayoutManager : LinearLayoutManager {

    private var adapterChanged = false
    private var restoreScrollPending = false
    private var attachedRecyclerView: RecyclerView? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout)

    @Suppress("unused")
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)


    private fun startCenterSmoothScroll(position: Int, context: Context) {
        // -1 is RecyclerView.NO_POSITION, meaning the holder has no position, so no scroll is
        // started.
        if (position != -1) {
            val scroller = CenterSmoothScroller(context)
            scroller.targetPosition = position
            startSmoothScroll(scroller)
        }
    }

    /**
     * Marks that the adapter has changed.
     */
    @CallSuper
    override fun onAdapterChanged(oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?) {
        adapterChanged = true
    }

    override fun onAttachedToWindow(view: RecyclerView?) {
        super.onAttachedToWindow(view)
        // Kept so centering callbacks can be posted to the view. While detached, they go through
        // postOnAnimation instead.
        attachedRecyclerView = view
    }

    @CallSuper
    override fun onDetachedFromWindow(view: RecyclerView?, recycler: RecyclerView.Recycler?) {
        attachedRecyclerView = null
        super.onDetachedFromWindow(view, recycler)
        // Set after detaching, so the first selected-item restore after reattaching jumps straight
        // to the item instead of animating.
        restoreScrollPending = true
    }

    /**
     * Called when the items of the adapter have changed.
     *
     * This method scrolls to the selected item in the RecyclerView, unless the adapter itself was just replaced.
     *
     * @param recyclerView The RecyclerView associated with this layout manager
     */
    @CallSuper
    override fun onItemsChanged(recyclerView: RecyclerView) {
        // The flag is consumed by the first items-changed call after an adapter swap, so only that
        // call skips the scroll.
        if (!adapterChanged) {
            recyclerView.post {
                scrollSelectedIntoView(this, recyclerView)
            }
        }
        adapterChanged = false
    }

    /**
     * Called when the items in the adapter have been updated.
     *
     * @param recyclerView The RecyclerView associated with this layout manager
     * @param positionStart The position in the RecyclerView where the update started
     * @param itemCount The number of items updated
     */
    @CallSuper
    override fun onItemsUpdated(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        // If there's a selected item, smoothly scroll to it.
        val childCount = childCount
        for (i in 0..childCount) {
            val childView: View = getChildAt(i) ?: continue
            val viewHolder = recyclerView.getChildViewHolder(childView)
            if (viewHolder is SelectableViewHolder && viewHolder.isSelected) {
                // Posted so the scroll starts after the current update has been handled. Only the
                // first selected holder found is used.
                recyclerView.post { smoothScrollToHolder(recyclerView, viewHolder) }
                break
            }
        }
    }

    /**
     * Called when items in the adapter have been updated with a payload.
     * If the payload is a position whose view is not laid out, the RecyclerView scrolls to it.
     *
     * @param recyclerView The RecyclerView associated with this layout manager
     * @param positionStart The position in the RecyclerView where the update started
     * @param itemCount The number of items updated
     * @param payload The payload associated with the update operation
     */
    override fun onItemsUpdated(recyclerView: RecyclerView, positionStart: Int, itemCount: Int, payload: Any?) {
        // An Int payload is read as the position to reveal, but only when that position has no
        // laid-out view. Otherwise the default handling runs, which reaches the selected-item
        // scroll in the three-argument onItemsUpdated.
        if (payload is Int && findViewByPosition(payload) == null) {
            recyclerView.post { scrollToPayloadPosition(recyclerView, payload) }
        } else super.onItemsUpdated(recyclerView, positionStart, itemCount, payload)
    }

    /**
     * Called to scroll the RecyclerView to a specific position, centering the item in the RecyclerView if possible.
     */
    final override fun scrollToPosition(position: Int) {
        // The plain scroll runs first, so the target gets laid out. The posted callback can then
        // find its child view and center it. If the child is still not laid out, only the plain
        // scroll applies.
        super.scrollToPosition(position)

        val vt: () -> Unit = CenterScrollToPosition(position)
        val recyclerView = attachedRecyclerView
        if (recyclerView != null) {
            recyclerView.post(vt)
        } else postOnAnimation(vt)
    }

    /**
     * Called to scroll the RecyclerView to a specific position and offset, centering the item in the RecyclerView if possible.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    final override fun scrollToPositionWithOffset(position: Int, offset: Int) {
        // The offset is applied only in the posted callback, added to the centering offset.
        super.scrollToPosition(position)

        val vt: () -> Unit = CenterScrollToPositionWithOffset(position, offset)
        val recyclerView = attachedRecyclerView
        if (recyclerView != null) {
            recyclerView.post(vt)
        } else postOnAnimation(vt)
    }

    /**
     * Smoothly scrolls the RecyclerView to a specific position, centering the item in the RecyclerView if possible.
     */
    final override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
        if (recyclerView != null) {
            val ctx = recyclerView.context
            if (ctx != null) startCenterSmoothScroll(position, ctx)
        }
    }

    /** Internal class for smooth scrolling to a position, centering the item in the RecyclerView if possible. */
    private class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {

        /**
         * Aligns the item's midpoint with the box's midpoint and ignores snapPreference. Example:
         * a view at 100..300 (midpoint 200) in a box at 0..1000 (midpoint 500) gives dt 300.
         */
        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
            val viewMidpoint = viewStart + (viewEnd - viewStart) / 2
            val boxMidpoint = boxStart + (boxEnd - boxStart) / 2
            return boxMidpoint - viewMidpoint
        }
    }

    /** Class used to scroll to a position, centering the item in the RecyclerView if possible. */
    private inner class CenterScrollToPosition(private val position: Int) : () -> Unit {
        override fun invoke() {
            scrollToPosition(position)
        }

        /** Scrolls the RecyclerView to the specified position, centering the item in the RecyclerView if possible. */
        fun scrollToPosition(position: Int) {
            val childCount = childCount
            for (i in 0..childCount) {
                val view: View = getChildAt(i) ?: continue
                if (getPosition(view) == position) {
                    val parentCenterX: Int = (width / 2f).roundToInt()
                    val childCenterX: Int = (view.measuredWidth / 2f).roundToInt()
                    // Example: a width of 1080 and a child 200 wide give 540 - 100 = 440, which
                    // puts the child's left edge at 440 and centers it horizontally.
                    super@CenterScrollLayoutManager.scrollToPositionWithOffset(position, parentCenterX - childCenterX)
                    break
                }
            }
        }
    }

    /** Class used to scroll to a position with an offset, centering the item in the RecyclerView if possible. */
    private inner class CenterScrollToPositionWithOffset(private val position: Int, private val offset: Int) : () -> Unit {
        override fun invoke() {
            scrollToPositionWithOffsets(position, offset)
        }

        /** Scrolls the RecyclerView to the specified position and offset, centering the RecyclerView if possible. */
        fun scrollToPositionWithOffsets(position: Int, offset: Int) {
            val childCount = childCount
            for (i in 0..childCount) {
                val view: View = getChildAt(i) ?: continue
                if (getPosition(view) == position) {
                    val parentCenterX: Int = (width / 2f).roundToInt()
                    val childCenterX: Int = (view.measuredWidth / 2f).roundToInt()
                    // The caller's offset shifts the item away from center. Example: 440 + 20 =
                    // 460.
                    super@CenterScrollLayoutManager.scrollToPositionWithOffset(position, parentCenterX - childCenterX + offset)
                    break
                }
            }
        }
    }

    private companion object {

        /**
         * Scrolls the RecyclerView to the selected item in the RecyclerView.
         *
         * @param recyclerView The RecyclerView associated with this layout manager
         */
        fun scrollSelectedIntoView(manager: CenterScrollLayoutManager, recyclerView: RecyclerView) {
            val childCount = manager.childCount
            for (i in 0..childCount) {
                val childView: View = manager.getChildAt(i) ?: continue
                val viewHolder = recyclerView.getChildViewHolder(childView)
                if (viewHolder is SelectableViewHolder && viewHolder.isSelected) {
                    // The flag is cleared here, so only one restore after each detach is
                    // immediate.
                    if (manager.restoreScrollPending) {
                        // If the restoreScrollPending flag is true, immediately scroll the selected item into view
                        manager.restoreScrollPending = false
                        recyclerView.scrollToPosition(viewHolder.adapterPosition)
                    } else {
                        // If the restoreScrollPending flag is false, smoothly scroll the selected item into view
                        recyclerView.smoothScrollToPosition(viewHolder.adapterPosition)
                    }
                    break
                }
            }
        }

        /** Scrolls to the position carried by the payload. */
        fun scrollToPayloadPosition(recyclerView: RecyclerView, payload: Any?) {
            // Callers pass this only after checking that the payload is an Int.
            val position = payload as Int
            recyclerView.scrollToPosition(position)
        }

        /** Smoothly scrolls to the position the holder is bound to. */
        fun smoothScrollToHolder(recyclerView: RecyclerView, holder: RecyclerView.ViewHolder) {
            recyclerView.smoothScrollToPosition(holder.bindingAdapterPosition)
        }
    }
}
