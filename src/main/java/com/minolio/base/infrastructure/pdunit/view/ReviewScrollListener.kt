package com.minolio.base.infrastructure.pdunit.view

import androidx.recyclerview.widget.RecyclerView
import unnamed.PUSwipeUnit.Property

/**
 * Passes every scroll state change and scroll step to the property's videoListener.
 */
class ReviewScrollListener(private val property: Property) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        property.videoListener.onScrollStateChanged(newState)
    }

    /**
     * Only the event is passed on; dx and dy are not.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        property.videoListener.onScrolled()
    }
}
