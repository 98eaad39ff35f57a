/*
 * Checks whether a screen's tagged top bar view is showing; a missing screen, view or tagged view
 * gives false.
 */
package unnamed

import android.view.View
import com.minolio.base.presentation.BaseFragment

object GnbVisibility {
    /** True when the screen shows a top bar (a view tagged as the GNB) on screen. */
    @JvmStatic
    fun isGnbVisible(screen: BaseFragment?): Boolean =
        screen?.view?.findViewWithTag<View>("GNB_TAG_ID")?.isShown == true
}
