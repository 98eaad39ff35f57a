/*
 * Animation listener whose only action is clearing the app-wide baroQuickFirstInit flag when an
 * animation ends.
 */
package unnamed

import android.animation.Animator
import com.minolio.base.SsgApplication

internal class TooltipAnimatorListener: Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}

    /**
     * Android also calls onAnimationEnd after a cancel, so the flag clears either way.
     */
    override fun onAnimationEnd(animator: Animator) {
        SsgApplication.baroQuickFirstInit = false
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}
}
