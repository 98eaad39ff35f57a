/*
 * Keeps one process-wide sharing flag for the cart and announces every change on the event bus,
 * even when the value set is the one already held.
 */
package unnamed

/** The signed-in user's cart: whether it is shared with others. */
object CartUtil {
    private var sharedCart = false

    @JvmStatic
    fun getIsSharedCart(): Boolean = sharedCart

    @JvmStatic
    fun setIsSharedCart(shared: Boolean) {
        sharedCart = shared
        EventBus.get().send("REFRESH_USER_INFO")
    }
}
