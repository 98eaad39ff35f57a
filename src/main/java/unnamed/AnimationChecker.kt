/*
 * Lets callers skip an animation for a null fragment, one not added, or one without a laid-out
 * view.
 */
package unnamed

import androidx.fragment.app.Fragment

object AnimationChecker {
    /** True when the screen is there to animate from: added and laid out. */
    @JvmStatic
    fun isAnimatable(screen: Fragment?): Boolean = screen != null && screen.isAdded && screen.view?.isLaidOut == true
}
