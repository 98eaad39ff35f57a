/*
 * Builds the cart address from the top mall's mobile web domain plus "/cart/main.ssg", then opens
 * it.
 */
package unnamed

/** Opens the cart of the mall on top. */
object CartNavigator {
    @JvmStatic
    fun loadCartPage() {
        UrlOpener.openUrl(DispSiteUrlParser.getInstance().getMobileWebDomain(DisplayMallHolder.getTopDisplayMall().siteNo) + "/cart/main.ssg")
    }
}
