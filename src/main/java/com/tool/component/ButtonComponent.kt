package com.tool.component

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

/** The app's button: a label with an icon before and after it. */
open class ButtonComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** Sets the icons before and after the label; 0 leaves that side empty. */
    fun setCompoundDrawables(@DrawableRes start: Int, @DrawableRes end: Int) {
        setCompoundDrawables(
            if (start == 0) null else ContextCompat.getDrawable(context, start),
            if (end == 0) null else ContextCompat.getDrawable(context, end)
        )
    }

    fun setCompoundDrawables(start: Drawable?, end: Drawable?) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(start, null, end, null)
    }
}
