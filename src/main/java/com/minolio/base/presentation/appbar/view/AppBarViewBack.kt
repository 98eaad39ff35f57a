/*
 * App bar variant that adds a back button at its left edge. A tap that is not rejected as a double
 * click asks the appbar listener to go back and then sends a reacting log event.
 */
package com.minolio.base.presentation.appbar.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageButton

import kotlin.math.roundToInt

import unnamed.ClickUtils
import unnamed.DimenRes
import unnamed.DrawableRes
import unnamed.PageLogger
import unnamed.ReactingLogger2
import unnamed.ReactingUnitText
import unnamed.StringRes2

class AppBarViewBack @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): AppBarView(context, attrs, defStyleAttr), View.OnClickListener {
    private val pageLogger = PageLogger(this,"00042_000000454")
    init {
        val back: AppCompatImageButton = AppCompatImageButton(context).apply {
            // Clearing the default background leaves only the selector drawable visible.
            background = null
            setImageResource(DrawableRes.selector_floating_back)
            contentDescription = context.getString(StringRes2.accessibility_back)
            setOnClickListener(this@AppBarViewBack)
        }

        // The button is square, with each side cmm_floating_size rounded to whole pixels, and is
        // offset from the left by the horizontal gap.
        addView(back,
            RelativeLayout.LayoutParams(resources.getDimension(DimenRes.cmm_floating_size).roundToInt(), resources.getDimension(DimenRes.cmm_floating_size).roundToInt()).apply {
                leftMargin = resources.getDimension(DimenRes.cmm_floating_horizontal_gap).roundToInt()
            }
        )
    }
    override fun onClick(v: View) {
        if (ClickUtils.checkDoubleClick().not()) {
            // With no listener set, the tap does nothing, and no log event is sent either.
            appbarListener?.let { listener ->
                listener.onAppbarGoBackClick()
                // Logging is skipped when the page logger has no builder.
                pageLogger.getLogBuilder()?.let {
                    ReactingLogger2.sendReacting("t00060",it.get(), ReactingUnitText("tarea_addt_val", "뒤로가기"))
                }
            }
        }
    }
}
