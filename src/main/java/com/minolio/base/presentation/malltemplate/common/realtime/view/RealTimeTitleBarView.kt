/*
 * Adds a trend image to the inherited title bar, placed between a fixed-width spacer on the left
 * and the parent's button container on the right. The spacer's only job is to anchor the image's
 * left edge. Both views are built and added in the constructor, and their layout never changes
 * afterwards.
 */
package com.minolio.base.presentation.malltemplate.common.realtime.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Space
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.minolio.base.R
import com.minolio.base.presentation.titlebar.GlobalTitleBarView
import unnamed.getDrawable
import unnamed.toPx
import kotlin.math.roundToInt

class RealTimeTitleBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GlobalTitleBarView(context, attrs, defStyleAttr) {
    private val trendImageView = AppCompatImageView(context)
    /**
     * The id comes from generateViewId, so it cannot clash with the resource ids of the inherited
     * layout that the image constraints also reference.
     */
    private val spacerViewId = View.generateViewId()

    init {
        val spacer = Space(context).apply {
            // The width is 32 passed through toPx and rounded to whole pixels. The height matches
            // the parent.
            layoutParams = ConstraintLayout.LayoutParams(32.toPx().roundToInt(), ConstraintLayout.LayoutParams.MATCH_PARENT)
            id = spacerViewId
        }

        addView(spacer)
        trendImageView.apply {
            adjustViewBounds = true
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                leftToRight = spacerViewId
                rightToLeft = lyBtnContainer.id
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                // Without constrainedWidth, a WRAP_CONTENT image wider than the gap would spill
                // past the spacer and the button container. With it, the width is capped to the
                // space between the two anchors.
                constrainedWidth = true
            }
            background = R.drawable.hm_ssg_tx_trend20_title_2.getDrawable()
        }

        addView(trendImageView)
    }
}
