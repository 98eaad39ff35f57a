/*
 * Gives every item a right offset of DimenUtils.dpToPx(context, 4) pixels, leaving the other sides
 * at the zero RecyclerView resets them to before each call.
 */
package com.minolio.base.infrastructure.pdunit.view.component

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import unnamed.DimenUtils

class SpacingItemDecoration(
    private val context: Context,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.right = DimenUtils.dpToPx(context, 4)
    }
}
