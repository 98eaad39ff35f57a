/*
 * A text bubble that stays hidden until show is called. stop hides it for now and end hides it for
 * good. Only end sets isEnded, and after that show does nothing.
 */
package com.minolio.base.presentation.gnb.tooltip

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/** The speech bubble under the top bar's logo. Once ended it does not show again. */
class GNBTooltipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    var isEnded = false
        private set

    init {
        visibility = View.GONE
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
    }

    /** Shows the text with its left edge at x (in the parent), unless the tooltip has ended. */
    fun show(text: CharSequence, x: Float) {
        if (isEnded || text.isEmpty()) return
        this.text = text
        // Offsets the view from its laid-out position rather than setting that position.
        translationX = x
        visibility = View.VISIBLE
    }

    /** Hides the tooltip for now; it may show again. */
    fun stop() {
        animate().cancel()
        // Any running property animation is cancelled before the view is hidden.
        visibility = View.GONE
    }

    /** Hides the tooltip for good. */
    fun end() {
        isEnded = true
        stop()
    }
}
