/*
 * A gift button that reads its size and paddings from the GiftButton attributes. After that it
 * sets a transparent background, the gift icon and an accessibility description. The fixed
 * background and icon are applied after readAttributes, so they are not affected by attribute
 * processing.
 */
package com.minolio.base.presentation.common.widget.component.button

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.tool.component.ButtonComponent
import unnamed.ButtonSize
import unnamed.Drawables
import unnamed.LegacyButtonSize
import unnamed.StringRes2
import unnamed.Styleables

class GiftButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ButtonComponent(context, attrs, defStyleAttr) {

    fun readAttributes(context: Context, attrs: AttributeSet?) {

        val a = context.obtainStyledAttributes(attrs, Styleables.GiftButton)
        // bc_size wins, and the legacy size attribute is read only when bc_size is absent.
        if (a.hasValue(Styleables.GiftButton_bc_size)) {
            applySize(a, Styleables.GiftButton_bc_size, ButtonSize.Default)
        } else {
            applyLegacySize(a, Styleables.GiftButton_bc_size_old, LegacyButtonSize.Default)
        }
        applyPadding(a, Styleables.GiftButton_bc_padding, -1)
        applyPaddingRight(a, Styleables.GiftButton_bc_padding_right, -1)
        applyPaddingLeft(a, Styleables.GiftButton_bc_padding_left, -1)

        a.recycle()
    }

    init {

        readAttributes(context, attrs)

        setBackgroundColor(Color.TRANSPARENT)

        setCompoundDrawables(Drawables.svg_gift, 0)

        contentDescription = context.getString(StringRes2.accessibility_addgift)
    }
}
