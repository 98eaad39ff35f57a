/*
 * Screen helpers: the child lookup goes through the child fragment manager's list and takes the
 * last visible match, so with two visible children the later one wins.
 */
package unnamed

import androidx.fragment.app.Fragment

object FragmentUtils {
    /** The screen shown inside a container fragment: its last visible child that is a screen. */
    @JvmStatic
    fun getChildFragment(fragment: Fragment): PresenterContext? =
        fragment.childFragmentManager.fragments.lastOrNull { it.isVisible && it is PresenterContext } as? PresenterContext

    /** Opens the mall's main screen. */
    @JvmStatic
    fun showMallMain(activity: androidx.fragment.app.FragmentActivity?, displayMall: com.minolio.base.infrastructure.DisplayMall) {
        // Does nothing when the activity is null.
        activity?.let { NavigationHelper.showMallMain(it, displayMall) }
    }
}
