/*
 * A round solid-icon button that shows the modiface icon with a fixed style resource and an
 * accessibility description. The corner type, button type and style are set before readAttributes,
 * because setButtonTypeValues receives the current type.
 */
package com.minolio.base.presentation.common.widget.component.button

import android.content.Context
import android.util.AttributeSet
import com.tool.component.ButtonComponent
import unnamed.ButtonType
import unnamed.CornerType
import unnamed.Drawables
import unnamed.StringRes2
import unnamed.StyleIds
import unnamed.Styleables

class ModifaceButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ButtonComponent(context, attrs, defStyleAttr) {

    init {
        /*
         * 버튼 형태
         */
        cornerType =   CornerType.Round
        type = ButtonType.SolidIcon

        normalSetRes = StyleIds.btn_solidicon_white_opacity_01

        setCompoundDrawables(Drawables.svg_modiface, 0)

        // Size and paddings from the ModifaceButton attributes are applied after the fixed setup
        // above.
        readAttributes(context, attrs)

        contentDescription = context.getString(StringRes2.accessibility_modiface)
    }

    fun readAttributes(context: Context, attrs: AttributeSet?) {

        val a = context.obtainStyledAttributes(attrs, Styleables.ModifaceButton)

        setButtonTypeValues(a, Styleables.ModifaceButton_bc_size, type, 4)

        applyPadding(a, Styleables.ModifaceButton_bc_padding, -1)

        applyPaddingRight(a, Styleables.ModifaceButton_bc_padding_right, -1)

        applyPaddingLeft(a, Styleables.ModifaceButton_bc_padding_left, -1)
        a.recycle()
    }
}
