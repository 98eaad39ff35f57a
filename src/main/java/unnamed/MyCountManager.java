/*
 * Keeps the member's delivery and trip reservation counts in static fields that callers overwrite
 * through the setters; the class has no instances.
 */
package unnamed;

/**
 * The member's counts shown in the app: deliveries in progress and trip reservations.
 */
public final class MyCountManager {
    private static int deliveryCount;
    private static int tripReservationCnt;

    private MyCountManager() {
    }

    public static void setDeliveryCount(int count) {
        deliveryCount = count;
    }

    public static void setTripReservationCnt(int count) {
        tripReservationCnt = count;
    }
}
