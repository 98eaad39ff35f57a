/*
 * Drives the search GNB's entrance and exit: show and dismiss go to a SearchGnbAnimator, whose
 * theme lambda looks up the GNB theme by the mall's siteNo each time the animator calls it. Call
 * onPreShowAnimate before show, and call release to stop both the back button fade and the
 * animator.
 */
package unnamed

import android.view.View
import com.minolio.base.infrastructure.DisplayMall

/**
 * Plays the search GNB's entrance and exit: from the look of the GNB of the screen below to the
 * search box and back ([SearchGnbAnimator], in the colours of the mall's GNB theme), or, over a
 * search screen, only its back button.
 */
class TransitionController(view: View, private val binding: GNBSearchViewBinding, displayMall: DisplayMall) {
    private val animator = SearchGnbAnimator(binding, displayMall) { SearchGnbUiData.from(ThemeHelper.getGnbTheme(displayMall.siteNo)) }

    /** Before the entrance: the GNB's logos, arrow and alarm show, the back and lens buttons do not. */
    fun onPreShowAnimate() {
        with(binding) {
            listOf(btnSSGHome, btnSeasonLogo, btnMallIcon, btnMallArrow, btnAlarm, tvTalkNew, icSearch).forEach { it.alpha = 1f }
            btnGnbBack.alpha = 0f
            btnSsgLens.alpha = 0f
        }
    }

    fun show(onEnd: () -> Unit) = animator.show(onEnd)

    fun dismiss(onEnd: () -> Unit) = animator.dismiss(onEnd)

    /** Fades the back button in (show) or out, then runs onEnd. */
    fun animateBackButton(show: Boolean, onEnd: () -> Unit) {
        // Setting the start alpha first makes each fade run from a fixed state: show true always
        // goes from 0 to 1 over 180 ms, even if a fade out was half done.
        binding.btnGnbBack.alpha = if (show) 0f else 1f
        binding.btnGnbBack.animate().alpha(if (show) 1f else 0f).setDuration(180L).withEndAction(onEnd).start()
    }

    fun release() {
        // A cancelled ViewPropertyAnimator skips withEndAction, so an onEnd still pending from
        // animateBackButton does not run after release.
        binding.btnGnbBack.animate().cancel()
        animator.release()
    }
}
