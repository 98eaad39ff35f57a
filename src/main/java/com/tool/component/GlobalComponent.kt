/*
 * Keeps every compound drawable of this text view at one square size while a component icon size
 * is set, using the size's iconDp turned to pixels by DimenUtils.dpToPx. Icons reach sizeIcons by
 * two paths: the setCompoundDrawables override resizes whatever a caller sets, and the property
 * setter resizes the drawables already shown and sets them again. Setting the size back to null
 * stops the resizing and leaves the current bounds as they are.
 */
package com.tool.component

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import unnamed.ComponentSize
import unnamed.DimenUtils

/** The app's text component: a label whose icons are drawn at the component's icon size. */
open class GlobalComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** Null while the view is being constructed (TextView sets its drawables then); icons keep their bounds. */
    var componentIconSize: ComponentSize? = null
        set(value) {
            field = value
            // compoundDrawablesRelative holds start, top, end and bottom in that order, matching
            // the four arguments below; setCompoundDrawablesRelative keeps each drawable's bounds,
            // so the resize just made is what gets drawn.
            compoundDrawablesRelative.let {
                sizeIcons(*it)
                setCompoundDrawablesRelative(it[0], it[1], it[2], it[3])
            }
        }

    /** Kotlin callers' form of the [componentIconSize] setter. */
    @JvmName("applyComponentIconSize")
    fun setComponentIconSize(size: ComponentSize?) {
        // Assigning the property runs its setter, so the icons resize at once; the JVM name
        // differs because the property already compiles to a setComponentIconSize method with this
        // signature.
        componentIconSize = size
    }

    override fun setCompoundDrawables(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) {
        // Runs before super stores the drawables, so a set size replaces any bounds the caller
        // gave.
        sizeIcons(left, top, right, bottom)
        super.setCompoundDrawables(left, top, right, bottom)
    }

    /** Gives each icon the bounds of the component's icon size, when one is set. */
    private fun sizeIcons(vararg icons: Drawable?) {
        componentIconSize?.let { size ->
            val px = DimenUtils.dpToPx(context, size.iconDp)
            icons.filterNotNull().forEach { it.setBounds(0, 0, px, px) }
        }
    }
}
