/*
 * Base ConstraintLayout that gives every instance the same view id, IdRes.puView, at construction.
 */
package com.minolio.base.infrastructure.pdunit.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.IdRes

abstract class AbstractPUView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        @Suppress("LeakingThis")
        id = IdRes.puView
    }
}
