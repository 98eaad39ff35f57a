/*
 * A FrameLayout whose height is forced to be its width divided by ratio. The ratio comes from the
 * viewAspectRatio attribute and defaults to 1.
 */
package com.minolio.base.presentation.gnb

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import unnamed.R

/**
 * 레이아웃 비율 설정용 뷰
 */
class RatioView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var ratio: Float = 1f

    companion object {
        const val DEFAULT_RATIO = 1f
    }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.RatioView).run {
            ratio = getFloat(R.styleable.RatioView_viewAspectRatio, DEFAULT_RATIO)
            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = MeasureSpec.getSize(widthMeasureSpec)
        // Example: a width of 300 with a ratio of 1.5 gives a height of 200. toInt truncates any
        // fraction.
        val h = (w * (1f / ratio)).toInt()

        // EXACTLY overrides whatever height the parent offered. The width spec is passed on
        // unchanged.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY))
    }
}
