/*
 * Declares the contract for a ConstraintLayout that hosts the main app bar view alongside a set of
 * floating controls. Subclasses supply the app bar view and implement the visibility toggles, the
 * bottom margin, the collapse hook and the page change hook.
 */
package com.minolio.base.presentation.appbar.view.containter

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.minolio.base.presentation.appbar.view.AppBarViewMain

abstract class AbstractAppBarFloatingContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    abstract val appBarView: AppBarViewMain

    abstract fun collapseFloatingGroup()
    abstract fun mallMainPageChanged()

    /**
     * Takes a View visibility constant such as View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    abstract fun setAppBarViewVisibility(visibility: Int)
    abstract fun setFloatingBackVisible(isVisible: Boolean)
    abstract fun setFloatingDimEventListener()
    abstract fun setFloatingFilterVisible(isVisible: Boolean)
    abstract fun setFloatingGroupBottomMargin(bottomMargin: Int)
    abstract fun setFloatingLiveVisible(isVisible: Boolean)
    abstract fun setFloatingTopVisible(isVisible: Boolean)
    abstract fun setUsingAppbar(usingAppbar: Boolean)
}
