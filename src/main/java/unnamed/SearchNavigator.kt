/*
 * Forwards the opening of the search home to FragmentNavigator.
 */
package unnamed

import com.minolio.base.infrastructure.DisplayMall
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo

/** Opens the search screens ([FragmentNavigator]'s, under the name some screens use; a class, for Java callers). */
class SearchNavigator {
    companion object {
        @JvmOverloads
        fun addSearchHomeFragment(displayMall: DisplayMall, searchInfo: SearchInfo? = null) {
            FragmentNavigator.addSearchHomeFragment(displayMall, searchInfo)
        }
    }
}
