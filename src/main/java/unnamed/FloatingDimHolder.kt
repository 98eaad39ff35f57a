/*
 * The contract a screen fulfils to show, hide and fade in the dim under an expanded floating
 * banner.
 */
package unnamed

import android.animation.ObjectAnimator

/** Holds the dim laid over the screen while a floating banner is expanded. */
interface FloatingDimHolder {
    fun setFloatingDimVisible(isVisible: Boolean)

    /** Fades the dim in. */
    fun getFloatingDimAnimator(): ObjectAnimator
}
