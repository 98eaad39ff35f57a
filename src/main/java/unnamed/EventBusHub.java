/*
 * Hands out the single EventBus instance, so registering here or through EventBus reaches the same
 * subscriptions.
 */
package unnamed;

/** The app's event bus under the name some screens use: subscribers register here with their {@link EventTag} methods. */
public final class EventBusHub {
    private EventBusHub() {
    }

    public static EventBus get() {
        return EventBus.get();
    }
}
