/*
 * Opens the basket URL taken from AppConfig2's shared instance, through UrlOpener.
 */
package unnamed

/** Opens the cart page. */
object CartHelper {
    @JvmStatic
    fun loadCartPage() {
        UrlOpener.openUrl(AppConfig2.getInstance().getBasketUrl())
    }
}
