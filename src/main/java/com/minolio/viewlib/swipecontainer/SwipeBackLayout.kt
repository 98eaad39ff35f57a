/*
 * A ViewDragHelper drives the drag. Only the view given to setContentView is captured, and its
 * position is clamped to one axis and one side by the direction. On release, the code either
 * settles the view back to 0,0 or slides it fully out, and that slide runs frame by frame through
 * computeScroll. Dragging needs a content view and a useType other than USE_TYPE_NONE. The clamps,
 * ranges and fractions all read the direction live.
 */
package com.minolio.viewlib.swipecontainer

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper
import kotlin.math.abs

/**
 * Holds a content view that the user drags away, in [DragDirection], to close it: let go past
 * [FINISH_FRACTION] of its size (or flung that way) it slides out and the listener's onFinish is
 * called; otherwise it slides back.
 */
open class SwipeBackLayout(context: Context) : FrameLayout(context) {
    enum class DragDirection { LEFT, TOP, RIGHT, BOTTOM }

    interface OnSwipeBackListener {
        /** fractionAnchor: the drag over the closing distance; fractionScreen: over the content's size. */
        fun onViewPositionChanged(fractionAnchor: Float, fractionScreen: Float)

        fun onFinish()
    }

    private var listener: OnSwipeBackListener? = null
    private var direction = DragDirection.TOP
    private var contentView: View? = null
    /**
     * Set by a release that chooses to close and never cleared here, so once it is set no later
     * touch captures the content.
     */
    private var finishing = false

    /** The use type given by the screen; [USE_TYPE_NONE] turns dragging off. */
    var useType: Int = USE_TYPE_NONE

    private val dragHelper: ViewDragHelper = ViewDragHelper.create(this, 1f, object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int) = child === contentView && useType != USE_TYPE_NONE && !finishing

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int) = when (direction) {
            // TOP lets the content move only downward, from 0 to its full height, and BOTTOM only
            // upward, while the other axis stays pinned at 0.
            DragDirection.TOP -> top.coerceIn(0, child.height)
            DragDirection.BOTTOM -> top.coerceIn(-child.height, 0)
            else -> 0
        }

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int) = when (direction) {
            DragDirection.LEFT -> left.coerceIn(0, child.width)
            DragDirection.RIGHT -> left.coerceIn(-child.width, 0)
            else -> 0
        }

        // A non-zero range only on the dragging axis lets the helper start a drag only for motion
        // along that axis.
        override fun getViewVerticalDragRange(child: View) = if (vertical()) child.height else 0

        override fun getViewHorizontalDragRange(child: View) = if (vertical()) 0 else child.width

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            val fraction = fractionOf(changedView)
            // With a height of 1000, a top of 150 gives a fraction of 0.15, and 0.15 / 0.3 gives
            // 0.5; from 300 on the first value stays at 1.
            listener?.onViewPositionChanged((fraction / FINISH_FRACTION).coerceAtMost(1f), fraction)
            // onFinish fires only during a closing slide, when the content has travelled its whole
            // size; a slide back never reaches it.
            if (finishing && fraction >= 1f) {
                listener?.onFinish()
            }
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            // Signed so that positive always means away from the start: a downward fling for TOP
            // and a leftward one for RIGHT.
            val velocity = when (direction) {
                DragDirection.TOP -> yvel
                DragDirection.BOTTOM -> -yvel
                DragDirection.LEFT -> xvel
                DragDirection.RIGHT -> -xvel
            }
            // With a height of 1000, a release at 400 closes because 0.4 > 0.3, and so does a
            // release at 100 thrown faster than ten times the helper's minimum velocity.
            finishing = fractionOf(releasedChild) > FINISH_FRACTION || velocity > dragHelper.minVelocity * FLING_FACTOR
            val (x, y) = if (!finishing) 0 to 0 else when (direction) {
                DragDirection.TOP -> 0 to releasedChild.height
                DragDirection.BOTTOM -> 0 to -releasedChild.height
                DragDirection.LEFT -> releasedChild.width to 0
                DragDirection.RIGHT -> -releasedChild.width to 0
            }
            // The invalidate makes the next draw call computeScroll, which carries the slide on.
            dragHelper.settleCapturedViewAt(x, y)
            invalidate()
        }
    })

    private fun vertical() = direction == DragDirection.TOP || direction == DragDirection.BOTTOM

    /**
     * Returns 0 for a view not yet measured, which avoids dividing by zero.
     */
    private fun fractionOf(child: View): Float {
        val size = if (vertical()) child.height else child.width
        val offset = if (vertical()) child.top else child.left
        return if (size == 0) 0f else abs(offset).toFloat() / size
    }

    fun setOnSwipeBackListener(listener: OnSwipeBackListener?) {
        this.listener = listener
    }

    fun setDragDirection(direction: DragDirection) {
        this.direction = direction
    }

    /** Sets the view that the user drags. */
    protected fun setContentView(view: View) {
        contentView = view
    }

    override fun onInterceptTouchEvent(ev: MotionEvent) = dragHelper.shouldInterceptTouchEvent(ev)

    /**
     * Claims the gesture while dragging is possible, so the layout keeps getting the rest of a
     * gesture that began on it.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        return contentView != null && useType != USE_TYPE_NONE
    }

    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation()
        }
    }

    companion object {
        const val USE_TYPE_NONE = 0
        const val FINISH_FRACTION = 0.3f
        private const val FLING_FACTOR = 10
    }
}
