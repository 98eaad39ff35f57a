/*
 * Relays each scroll state change and scroll tick of a RecyclerView to the VideoListener given at
 * construction; the view and the dx and dy deltas are dropped.
 */
package com.minolio.base.infrastructure.pdunit.view

import androidx.recyclerview.widget.RecyclerView
import unnamed.VideoListener

class ImageScrollListener(private val videoListener: VideoListener) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        videoListener.onScrollStateChanged(newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        videoListener.onScrolled()
    }
}
