package unnamed

import com.minolio.base.infrastructure.DisplayMall

/** Opens the app's feature screens. */
class FragmentNavigator {
    companion object {
        /** The search home of the mall: its search page. */
        fun addSearchHomeFragment(displayMall: DisplayMall) {
            UrlOpener.openUrl(DispSiteUrlParser.getInstance().getMobileWebDomain(displayMall.siteNo) + "/search/main.ssg")
        }
    }
}
