/*
 * Drives the top bar's season logo tooltip from the GnbTooltipManager ready signal, checking the
 * screen's state on each call.
 */
package unnamed

import android.view.ViewGroup
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.gnb.GNBView
import com.minolio.base.presentation.gnb.tooltip.GNBTooltipView

/**
 * Joins the top bar and its tooltip: once the bar is ready, the tooltip shows the text of the
 * season logo under it, while the screen is resumed and the container is shown.
 */
class GnbTooltipBridge(
    private val fragment: BaseFragment,
    private val container: ViewGroup,
    private val gnbView: GNBView,
    private val tooltipView: GNBTooltipView,
) : GnbTooltipManager {

    override fun setGnbViewReady(isReady: Boolean) {
        // Any tooltip shown is stopped as soon as the bar is no longer ready.
        if (!isReady) {
            tooltipView.stop()
            return
        }
        val logo = gnbView.validSeasonLogoItem ?: return
        val text = logo.banrRplcText
        // A failed check only skips showing and nothing retries, so a later ready call is needed.
        if (text.isNullOrEmpty() || !fragment.isResumed || !container.isShown) return
        if (gnbView.isSeasonLogoValid(logo)) {
            tooltipView.show(text, gnbView.vBinding.btnSeasonLogo.left.toFloat())
        }
    }
}
