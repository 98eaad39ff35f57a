/*
 * Returns the same single instance that EventBus.get gives.
 */
package unnamed;

/** The app's event bus, under the name some screens use. */
public final class EventDispatcher {
    private EventDispatcher() {
    }

    public static EventBus get() {
        return EventBus.get();
    }
}
