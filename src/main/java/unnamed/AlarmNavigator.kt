/*
 * Builds the alarm settings address from the top display mall's mobile web domain and opens it
 * through UrlOpener.
 */
package unnamed

import androidx.fragment.app.Fragment

/** Opens the app's alarm settings. */
class AlarmNavigator {
    companion object {
        /** Opens the alarm settings page, then runs onOpened (the caller closes itself there). */
        fun showOpenAlarmFragment(from: Fragment, onOpened: Runnable) {
            UrlOpener.openUrl(DispSiteUrlParser.getInstance().getMobileWebDomain(DisplayMallHolder.getTopDisplayMall().siteNo) + "/myssg/alarm/setting.ssg")
            // onOpened runs straight after the open call returns, whatever the page then does.
            onOpened.run()
        }
    }
}
