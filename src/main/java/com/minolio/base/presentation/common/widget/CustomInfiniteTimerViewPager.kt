/*
 * Advances the pager one page per interval with a Runnable that reposts itself on the main looper,
 * wrapping from the last page to the first. startTimer and stopTimer set the running flag and tell
 * the status listener. A detach drops only the pending tick, so a pager still marked running
 * starts again on reattach. With freezeOnTouch the pager passes each touch to the freeze listener
 * but does not stop the timer itself; the owner calls stopTimer and startTimer.
 */
package com.minolio.base.presentation.common.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

/**
 * A pager that moves to the next page on a timer. Its adapter counts the pages without end, so
 * the next page always exists. A touch can freeze the timer: the owner hears of each touch and
 * decides when to start it again.
 */
class CustomInfiniteTimerViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    private val handler = Handler(Looper.getMainLooper())
    private var intervalTime = 5000L
    private var freezeOnTouch = false
    /**
     * Kept through a detach so that onAttachedToWindow knows whether to restart the ticks.
     */
    private var running = false
    private var statusChangeListener: ((Boolean) -> Unit)? = null
    private var interceptWhenFreezeListener: ((MotionEvent) -> Unit)? = null

    private val rollNext = object : Runnable {
        override fun run() {
            val count = adapter?.count ?: 0
            // With 3 pages on page 2, (2 + 1) % 3 = 0, so it scrolls smoothly back to the first
            // page; with fewer than two pages nothing moves.
            if (count > 1) setCurrentItem((currentItem + 1) % count, true)
            // Reposts even when nothing moved; a new intervalTime applies from the next repost on.
            handler.postDelayed(this, intervalTime)
        }
    }

    fun setFreezeOnTouch(freeze: Boolean) {
        freezeOnTouch = freeze
    }

    /** How long a move to the next page takes. */
    fun setRollingDuration(durationMs: Int) {
        try {
            val field = ViewPager::class.java.getDeclaredField("mScroller")
            field.isAccessible = true
            // Swaps the pager's scroller by reflection, so every startScroll uses durationMs
            // whatever duration the pager asked for.
            field.set(this, object : Scroller(context, DecelerateInterpolator()) {
                override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
                    super.startScroll(startX, startY, dx, dy, durationMs)
                }
            })
        } catch (e: ReflectiveOperationException) {
            // the pager keeps its own duration
        }
    }

    /** How long each page stays before the next one comes. */
    fun setIntervalTime(intervalMs: Int) {
        intervalTime = intervalMs.toLong()
    }

    /** Told true when the timer starts and false when it stops. */
    fun setStatusChangeListener(listener: (Boolean) -> Unit) {
        statusChangeListener = listener
    }

    /** Told of every touch while touches freeze the timer. */
    fun setOnInterceptWhenFreezeListener(listener: (MotionEvent) -> Unit) {
        interceptWhenFreezeListener = listener
    }

    fun startTimer() {
        // Removing first keeps a single tick pending when startTimer is called again; the first
        // move comes a full interval later.
        handler.removeCallbacks(rollNext)
        handler.postDelayed(rollNext, intervalTime)
        running = true
        statusChangeListener?.invoke(true)
    }

    fun stopTimer() {
        handler.removeCallbacks(rollNext)
        running = false
        statusChangeListener?.invoke(false)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (freezeOnTouch) interceptWhenFreezeListener?.invoke(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onDetachedFromWindow() {
        handler.removeCallbacks(rollNext)
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The restart tells the status listener true again.
        if (running) startTimer()
    }
}
