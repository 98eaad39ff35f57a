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
            compoundDrawablesRelative.let { d ->
                value?.let { size ->
                    val px = DimenUtils.dpToPx(context, size.iconDp)
                    d.filterNotNull().forEach { it.setBounds(0, 0, px, px) }
                }
                setCompoundDrawablesRelative(d[0], d[1], d[2], d[3])
            }
        }

    /** Kotlin callers' form of the [componentIconSize] setter. */
    @JvmName("applyComponentIconSize")
    fun setComponentIconSize(size: ComponentSize?) {
        componentIconSize = size
    }

    override fun setCompoundDrawables(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) {
        componentIconSize?.let { size ->
            val px = DimenUtils.dpToPx(context, size.iconDp)
            listOfNotNull(left, top, right, bottom).forEach { it.setBounds(0, 0, px, px) }
        }
        super.setCompoundDrawables(left, top, right, bottom)
    }
}
