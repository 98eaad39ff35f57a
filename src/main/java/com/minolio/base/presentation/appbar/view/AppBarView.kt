/*
 * A RelativeLayout base that holds at most one AppBarEventListener: each set replaces the last,
 * and null clears it. Subclasses read it through listener or appbarListener. @JvmOverloads gives
 * Java the three constructors that layout inflation calls.
 */
package com.minolio.base.presentation.appbar.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

import unnamed.AppBarEventListener

/** Base of the floating app bar buttons: holds the listener that their taps report to. */
open class AppBarView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    protected var listener: AppBarEventListener? = null

    protected val appbarListener: AppBarEventListener?
        get() = listener

    fun setAppBarEventListener(appBarEventListener: AppBarEventListener?) {
        listener = appBarEventListener
    }
}
