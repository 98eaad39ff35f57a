package com.minolio.base.presentation.common.widget.avp

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import unnamed.OverScrollHelper
import kotlin.math.abs

/**
 * Parent-child 동시 스크롤 지원
 */

class NestedHorizontalScrollableHost @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var downX: Float = 0.toFloat()
    private var downY: Float = 0.toFloat()
    /**
     * This holds the last signed x distance from the DOWN point and is updated on every MOVE.
     */
    var destinationX: Float = 0.toFloat()
    private var destinationY: Float = 0.toFloat()
    private var touchSlop: Int = 0

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        OverScrollHelper.setOverScroll(child as? ViewPager)
    }

    private val child: View?
        get() = if (childCount > 0) getChildAt(0) else null

    /**
     * Checks if the child can scroll horizontally in the direction of [delta]
     *
     * Always true for a ViewPager2 child
     */
    fun canScrollInDirection(delta: Float): Boolean {

        // A ViewPager2 child is always reported as scrollable, so updateParentIntercept never
        // returns early for it.
        return if (child is ViewPager2) {
            true
        } else {
            // The sign is flipped: a negative delta checks canScrollHorizontally(1), a positive
            // one checks canScrollHorizontally(-1), and a zero delta checks
            // canScrollHorizontally(0). A missing child counts as not scrollable.
            child?.canScrollHorizontally(-Math.signum(delta).toInt()) ?: false
        }
    }

    fun updateParentIntercept(e: MotionEvent) {

        // Nothing to do if the child can't scroll horizontally
        if (!canScrollInDirection(-1f) && !canScrollInDirection(1f)) {
            // If the child can't scroll either way, the parent's interception is left untouched.
            return
        }

        when {
            e.action == MotionEvent.ACTION_DOWN -> {
                // store the origin touch location for later comparison
                downX = e.x
                downY = e.y
                // On DOWN, the parent is kept from intercepting until the MOVE events show a
                // direction.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            e.action == MotionEvent.ACTION_MOVE -> {
                // gather the (signed) delta between current and origin
                destinationX = e.x - downX
                destinationY = e.y - downY

                // X is halved, so a move stays with the child only if it is at least twice as wide
                // as it is tall. For example, dx 20 and dy 12 give 10 and 12, so the parent takes
                // over.
                val absDeltaX = 0.5f * abs(destinationX)
                val absDeltaY = 1f * abs(destinationY)

                // decide once the move exceeds the touch slop
                if (absDeltaX > touchSlop || absDeltaY > touchSlop) {
                    if (absDeltaY > absDeltaX) {
                        // vertical move: let the parent intercept
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // horizontal move: keep the events for the child
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
            }
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // This only adjusts the parent. The host itself intercepts exactly as FrameLayout does.
        updateParentIntercept(e)
        return super.onInterceptTouchEvent(e)
    }
}
