/*
 * A static lookup only; the private constructor keeps it from being made.
 */
package unnamed;

/** Which class an object's event subscriptions are registered up to. */
public final class RegistUtil {
    private RegistUtil() {
    }

    /** The subscriber's own class when it is the base class itself, else the base class. */
    public static Class<?> getRegistClass(Object subscriber, Class<?> baseClass) {
        // An instance of baseClass, subclasses included, gives baseClass; an unrelated object
        // gives its own class; a null subscriber throws NullPointerException.
        return baseClass.isInstance(subscriber) ? baseClass : subscriber.getClass();
    }
}
