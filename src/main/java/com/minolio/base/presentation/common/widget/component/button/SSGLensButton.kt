/*
 * Styles a button component as a lens search button: after reading its size from XML, it sets a
 * default corner shape, a translucent black background, a lens drawable tinted white and an
 * accessibility description. These fixed values are set after the attributes are read, so they are
 * the last ones applied during construction.
 */
package com.minolio.base.presentation.common.widget.component.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.tool.component.ButtonComponent
import unnamed.ButtonSize
import unnamed.ColorResources
import unnamed.CornerType
import unnamed.DrawableResources
import unnamed.ResourceIds
import unnamed.StringResources

class SSGLensButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ButtonComponent(context, attrs, defStyleAttr) {

    init {
        applyStyledAttributes(context, attrs)

        setCornerType(CornerType.Default)
        setBackgroundColor(ContextCompat.getColor(context, ColorResources.black_alpha80))
        setCompoundDrawables(DrawableResources.svg_ssglens, 0)
        setCompoundDrawableTintList(ColorStateList.valueOf(Color.WHITE))
        contentDescription =
            context.getString(
                StringResources.accessibility_style_search
            )
    }

    private fun applyStyledAttributes(context: Context, attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, ResourceIds.SSGLensButton)
        applyButtonSize(array, ResourceIds.SSGLensButton_bc_size_old, ButtonSize.Default)
        // The typed array is recycled right after the size is read, because it must not be used
        // once it has been returned.
        array.recycle()
    }
}
