/*
 * Paints one label's look onto a GlobalComponent in setData. The division sets the text size and
 * padding, the colours build a GradientDrawable background, the corner picks its radius, and the
 * icon fields set a side drawable and its tint. Nothing changes until setData runs. Each call sets
 * text, padding, background, icon and tint again from the current fields, so a model can be edited
 * and applied again.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.tool.component.GlobalComponent

/** The label sizes of the admin label test: text size and side padding (dp), the older ones first. */
enum class LabelDivision(val textDp: Int, val paddingDp: Int) {
    S_OLD(11, 4), M_OLD(12, 6), XS(10, 4), S(11, 5), M(12, 6), L(14, 8)
}

/** The corners of the admin label test. */
enum class LabelCorner {
    Rect, RoundRect, Oval
}

/** A label's look, edited on the admin label test screen and applied to labels by [setData]; a null colour is none. */
class LabelModel(var labelDivision: LabelDivision) {
    var corner: LabelCorner = LabelCorner.Rect
    var text: String = ""
    var textColor: Int? = null
    var backgroundColor: Int? = null
    var borderColor: Int? = null
    var iconVisible: Boolean = false
    var iconRes: Int = 0
    var iconTintColor: Int? = null
    var iconDirection: Int = Gravity.LEFT

    fun setData(label: GlobalComponent) {
        val density = label.resources.displayMetrics.density
        label.textSize = labelDivision.textDp.toFloat()
        // Padding is dp times density, truncated, with half of it above and below. For example, M
        // (6 dp) at density 3 gives 18 px on the sides and 9 px above and below.
        val padding = (labelDivision.paddingDp * density).toInt()
        label.setPadding(padding, padding / 2, padding, padding / 2)
        label.text = text
        // A null text colour leaves the label's current colour as it was.
        textColor?.let { label.setTextColor(it) }
        label.background = if (backgroundColor == null && borderColor == null) null else GradientDrawable().apply {
            backgroundColor?.let { setColor(it) }
            // Stroke width is whole device pixels and at least 1. Density 2.75 gives 2 px, and
            // 0.75 gives 1 px.
            borderColor?.let { setStroke(density.toInt().coerceAtLeast(1), it) }
            cornerRadius = when (corner) {
                LabelCorner.Rect -> 0f
                LabelCorner.RoundRect -> 4f * density
                // The radius is far beyond a label's height, and GradientDrawable caps it at half
                // the shorter side, so the ends come out fully round.
                LabelCorner.Oval -> 1000f * density
            }
        }
        // There is no icon when it is hidden or iconRes is 0, and the null drawable then clears
        // the chosen side.
        val icon = if (iconVisible && iconRes != 0) ContextCompat.getDrawable(label.context, iconRes) else null
        // Any direction other than Gravity.LEFT puts the icon on the right. The other side is
        // always set to null, so switching direction leaves no old icon behind.
        if (iconDirection == Gravity.LEFT) {
            label.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
        } else {
            label.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
        }
        // A null tint clears any tint left from an earlier call.
        label.compoundDrawableTintList = iconTintColor?.let { ColorStateList.valueOf(it) }
    }
}
