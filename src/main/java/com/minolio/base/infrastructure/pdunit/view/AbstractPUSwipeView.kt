/*
 * Base list view that keeps its scroll position across detach and reattach by storing the layout
 * manager state in a SwipeData tag, and returns to the start when new data arrives. Subclasses
 * supply the layout manager and adapter and implement onDataChanged, which setData calls only when
 * DataChangeUtil reports a change.
 */
package com.minolio.base.infrastructure.pdunit.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.CallSuper
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.DataChangeUtil
import unnamed.SwipeData

abstract class AbstractPUSwipeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        isNestedScrollingEnabled = false
    }

    override fun setRecycledViewPool(pool: RecycledViewPool?) {
        super.setRecycledViewPool(pool)
        (layoutManager as LinearLayoutManager).apply {
            recycleChildrenOnDetach = pool != null
        }
    }

    private fun relayoutIfNoChildAttached() {
        if (children.none { it.isAttachedToWindow }) {
            // Request a new layout when none of the child views is attached
            requestLayout()
        }
    }

    @CallSuper
    override fun onAttachedToWindow() {
        // Restored before super so the attach layout uses the saved position; with no SwipeData
        // tag, null is passed.
        layoutManager?.onRestoreInstanceState((tag as? SwipeData)?.scrollState)
        super.onAttachedToWindow()
        // Check the attached children after the pending layout pass
        post {
            relayoutIfNoChildAttached()
        }
    }

    @CallSuper
    override fun onDetachedFromWindow() {
        (tag as? SwipeData)?.scrollState = layoutManager?.onSaveInstanceState()
        super.onDetachedFromWindow()
    }

    fun setData(data: SwipeData) {
        if (DataChangeUtil.isChanged(this, data)) {
            onDataChanged(data)
            // Runs after onDataChanged so the new list starts at position 0.
            scrollToPosition(0)
        }
    }

    abstract fun onDataChanged(data: SwipeData)
}
