package unnamed

import com.minolio.base.infrastructure.DisplayMall
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo

/** Opens the app's feature screens. */
class FragmentNavigator {
    companion object {
        /** The search home of the mall: its search page. */
        @JvmOverloads
        fun addSearchHomeFragment(displayMall: DisplayMall, searchInfo: SearchInfo? = null) {
            UrlOpener.openUrl(DispSiteUrlParser.getInstance().getMobileWebDomain(displayMall.siteNo) + "/search/main.ssg")
        }
    }
}
