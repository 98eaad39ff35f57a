/*
 * Opens the search home through NavigationHelper on the activity context kept by the application
 * class.
 */
package unnamed

import com.minolio.base.SsgApplication
import com.minolio.base.infrastructure.DisplayMall
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo
import com.minolio.feature.search.home.abcmm.screen.SearchHomeFragment

/** Opens the app's feature screens. */
class FragmentNavigator {
    companion object {
        /** The search home of the mall, over the current screen. */
        @JvmOverloads
        fun addSearchHomeFragment(displayMall: DisplayMall, searchInfo: SearchInfo? = null) {
            // With the default argument, Java callers can pass only the mall, and the new screen
            // then gets a null search info.
            NavigationHelper.addScreen(SsgApplication.sActivityContext, SearchHomeFragment.newInstance(displayMall, searchInfo))
        }
    }
}
