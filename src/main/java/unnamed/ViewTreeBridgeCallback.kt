package unnamed

import android.view.View

/** The screen that holds this view, or null outside any. */
fun View.findViewTreeBridgeCallback(): PresenterContext? = BridgeUtils.findViewTreeBridgeCallback(this)
