/*
 * Keeps two counts in memory for the whole process. Each setter stores its count and then posts
 * the same bus event, so a listener rereads both getters.
 */
package unnamed

/** The counts of the user's orders under way, shown on the app bar. */
object DeliveryInfo {
    private var deliveryCount = 0
    private var tripReservationCnt = 0

    @JvmStatic
    fun getDeliveryCount(): Int = deliveryCount

    @JvmStatic
    fun getTripReservationCnt(): Int = tripReservationCnt

    @JvmStatic
    fun setDeliveryCount(count: Int) {
        deliveryCount = count
        EventBus.get().send("UPDATE_MY_DELIVERY_COUNT")
    }

    @JvmStatic
    fun setTripReservationCnt(count: Int) {
        tripReservationCnt = count
        EventBus.get().send("UPDATE_MY_DELIVERY_COUNT")
    }
}
