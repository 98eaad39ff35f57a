/*
 * Opens the top mall's lens page address through UrlOpener.
 */
package unnamed

/**
 * Opens the lens (search by camera). The camera screen is a device feature this build does not
 * hold: a stand-in opens the mall's lens page instead.
 */
object SsgLensNavigator {
    @JvmStatic
    fun addSsgLensCameraFragment() {
        // The address is the top mall's mobile web domain followed by the fixed lens path.
        UrlOpener.openUrl(DispSiteUrlParser.getInstance().getMobileWebDomain(DisplayMallHolder.getTopDisplayMall().siteNo) + "/search/lens.ssg")
    }
}
