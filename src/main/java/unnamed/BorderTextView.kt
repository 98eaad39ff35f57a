/*
 * Uses its own GradientDrawable as the background, so the fill and the border can change
 * separately.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text view with a fill and a 1dp border, each in its own colour. */
class BorderTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    private val shape = GradientDrawable()

    init {
        background = shape
    }

    /**
     * Overridden so that changing the fill keeps the border, instead of replacing the whole
     * background.
     */
    override fun setBackgroundColor(color: Int) {
        shape.setColor(color)
    }

    fun setBorderColor(color: Int) {
        // The stroke width is the density truncated to an int, at least 1px: density 1.5 gives 1px
        // and 3.0 gives 3px.
        shape.setStroke(resources.displayMetrics.density.toInt().coerceAtLeast(1), color)
    }
}
