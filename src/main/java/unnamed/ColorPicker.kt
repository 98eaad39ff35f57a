/*
 * Builds a focusable popup that holds one 32 dp square for each colour in COLORS, laid out in one
 * row. A tap calls the current callback, if there is one, then closes the popup. ColorPickerPopup
 * only adds a setter that takes its own listener type.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow

/** A drop-down row of colour swatches; a tap tells the callback the colour and closes it. */
open class ColorPicker(context: Context) : PopupWindow(context) {
    interface Callback {
        fun onColorSelected(color: Int)
    }

    var callback: Callback? = null

    init {
        // Density turns 32 dp into pixels; for example, density 2 gives 64 px.
        val size = (32 * context.resources.displayMetrics.density).toInt()
        contentView = LinearLayout(context).apply {
            COLORS.forEach { color ->
                addView(View(context).apply {
                    setBackgroundColor(color)
                    // Each square is described by its colour as eight hex digits, so Color.BLACK
                    // reads "#FF000000".
                    contentDescription = String.format("#%08X", color)
                    setOnClickListener {
                        callback?.onColorSelected(color)
                        dismiss()
                    }
                }, LinearLayout.LayoutParams(size, size))
            }
        }
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable, so the popup takes key input and the back key can close it.
        isFocusable = true
    }

    companion object {
        val COLORS = intArrayOf(
            Color.BLACK, Color.WHITE, Color.GRAY, Color.RED, 0xFFFF5A2E.toInt(), Color.YELLOW, Color.GREEN, Color.BLUE
        )
    }
}

/** The colour picker under the name the label test uses, with its listener type. */
class ColorPickerPopup(context: Context) : ColorPicker(context) {
    interface OnColorSelectedListener : Callback

    fun setCallback(listener: OnColorSelectedListener) {
        callback = listener
    }
}
