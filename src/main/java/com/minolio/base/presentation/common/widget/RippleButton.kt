/*
 * Wraps the button's background in a RippleDrawable tinted with one color state list from the
 * theme, so touches ripple over the original drawable. The constructor wraps the initial
 * background, and every later background change goes through the same wrapping.
 */
package com.minolio.base.presentation.common.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat
import unnamed.ColorRes

open class RippleButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(
    context,
    attrs,
    defStyleAttr
) {
    init {
        val background = ResourcesCompat.getColorStateList(
            context.resources,
            ColorRes.color_969696_alpha15,
            context.theme
        )

        // Wraps only when the current background is not already a RippleDrawable, so one ripple
        // never ends up nested inside another. If the color list is null, the background is left
        // as it is.
        background?.takeIf { getBackground() !is RippleDrawable }?.let {
            super.setBackground(RippleDrawable(it, getBackground(), null))
        }
    }

    override fun setBackground(background: Drawable?) {
        val color = ResourcesCompat.getColorStateList(
            context.resources,
            ColorRes.color_969696_alpha15,
            context.theme
        )

        // A null background is still wrapped, giving a ripple with no content layer. If the color
        // list cannot be loaded, the drawable is set without a ripple.
        color?.let {
            super.setBackground(RippleDrawable(it, background, null))
        } ?: kotlin.run {
            super.setBackground(background)
        }
    }

    override fun setBackgroundResource(resId: Int) {
        // Assigning the background property calls the overridden setBackground, so backgrounds set
        // from resources also get the ripple.
        background = AppCompatResources.getDrawable(context, resId)
    }
}
