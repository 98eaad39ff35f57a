/*
 * Adds a full-size shadow view under the content, a way for a list to keep touches for itself
 * while it can still scroll, and a switch that stops all dragging.
 */
package com.minolio.viewlib.swipecontainer

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

/** A [SwipeBackLayout] with a shadow behind its content that fades as the content is dragged away. */
class SwipeContainer(context: Context) : SwipeBackLayout(context) {
    /**
     * Added first, in init, so it lies below the content that addChild adds and is never the
     * captured view.
     */
    val shadowLayout: View = View(context)

    init {
        addView(shadowLayout, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    private var listScrolled = false

    /**
     * Told by the layer's list whether it can still scroll toward its start (its callers pass
     * canScrollVertically(-1)); while it can, a drag scrolls the list and leaves the layer in place.
     */
    fun setListViewIsTop(listScrolled: Boolean) {
        this.listScrolled = listScrolled
    }

    private var disableDrag = false

    /** Keeps the layer in place: no drag moves it. */
    fun setDisableDrag(disableDrag: Boolean) {
        this.disableDrag = disableDrag
    }

    /**
     * While either flag blocks, super is never called, so the drag helper sees none of the
     * gesture; the touch path checks the same two flags.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent) = !disableDrag && !listScrolled && super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(ev: MotionEvent) = !disableDrag && !listScrolled && super.onTouchEvent(ev)

    fun setShadowAlpha(alpha: Float) {
        shadowLayout.alpha = alpha
    }

    /** Adds the content view, the one the user drags, above the shadow. */
    fun addChild(view: View) {
        addView(view)
        setContentView(view)
    }
}
