/*
 * Holds the count in process memory, starting at zero. Every set posts an update event, even when
 * the value is unchanged.
 */
package unnamed

/** The number of products in the cart, as the cart badges show it. */
object ShoppingCartUtil {
    private var count = 0

    @JvmStatic
    fun getShoppingCartCount(): Int = count

    @JvmStatic
    fun setShoppingCartCount(value: Int) {
        count = value
        EventBus.get().send("UPDATE_MY_CART_COUNT")
    }
}
