/*
 * A text view that is bold while forced or selected and normal otherwise, rechecked whenever
 * either changes.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text view whose text can be made bold whatever its selected state or style says. */
class ForceBoldTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private var forceBold = false

    fun setForceBold(bold: Boolean) {
        forceBold = bold
        applyStyle()
    }

    /**
     * Selection can change the style, so the style is reapplied after the base class records the
     * state.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        applyStyle()
    }

    /** Bold when forced or selected. */
    private fun applyStyle() {
        // Builds the style from the current typeface so its family stays. Clearing the flag while
        // unselected returns the text to normal weight.
        setTypeface(Typeface.create(typeface, if (forceBold || isSelected) Typeface.BOLD else Typeface.NORMAL))
    }
}
