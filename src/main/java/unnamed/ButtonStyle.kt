/*
 * Holds the look chosen on the admin button test screen and writes it onto a ButtonComponent in
 * one setData call. That call covers size, corners, colours, text, underline and icon.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Paint
import android.view.Gravity
import com.tool.component.ButtonComponent

/** The button sizes of the admin button test (the smallest side, in dp): the older ones, then the current. */
enum class ButtonDivision(val dp: Int) {
    XS_OLD(24), S_OLD(32), L_OLD(40), XS(20), S(24), M(28), L(36), XL(40)
}

/** The corners of the admin button test. */
enum class Corner {
    Rect, RoundRect, Oval
}

/** A button's look, edited on the admin button test screen and applied to buttons by [setData]; a null colour is the button's own. */
class ButtonStyle(var buttonDivision: ButtonDivision) {
    var corner: Corner = Corner.Rect
    var type: ButtonType = ButtonType.None
    var text: String = ""
    var textColor: Int? = null
    var backgroundColor: Int? = null
    var borderColor: Int? = null
    var underLine: Boolean = false
    var iconVisible: Boolean = false
    var iconRes: Int = 0
    var iconTintColor: Int? = null
    var iconDirection: Int = Gravity.LEFT

    fun setData(button: ButtonComponent) {
        // Converts dp to pixels and truncates. For example, M's 28 dp at density 3.0 gives 84 px,
        // used as both minimum width and minimum height.
        val px = (buttonDivision.dp * button.resources.displayMetrics.density).toInt()
        button.minimumWidth = px
        button.minimumHeight = px
        button.type = type
        button.cornerType = when (corner) {
            Corner.Rect -> CornerType.Default
            Corner.RoundRect -> CornerType.RoundRect
            Corner.Oval -> CornerType.Round
        }
        button.backgroundColor = backgroundColor?.let { ColorStateList.valueOf(it) }
        button.borderColor = borderColor?.let { ColorStateList.valueOf(it) }
        // With neither a background nor a border colour, the background is removed entirely.
        if (backgroundColor == null && borderColor == null) button.background = null
        // An Icon button always shows no text.
        button.text = if (type == ButtonType.Icon) null else text
        textColor?.let { button.vComponent.setTextColor(it) }
        val flags = button.vComponent.paintFlags
        // Only the underline flag is set or cleared; the paint's other flags are kept.
        button.vComponent.paintFlags = if (underLine) flags or Paint.UNDERLINE_TEXT_FLAG else flags and Paint.UNDERLINE_TEXT_FLAG.inv()
        // The icon is 0, meaning none, when it is hidden or the type is Text.
        val icon = if (iconVisible && type != ButtonType.Text) iconRes else 0
        // Gravity.LEFT passes the icon as the first argument; any other direction passes it as the
        // second.
        if (iconDirection == Gravity.LEFT) button.setCompoundDrawables(icon, 0) else button.setCompoundDrawables(0, icon)
        button.setCompoundDrawableTintList(iconTintColor?.let { ColorStateList.valueOf(it) })
    }
}
