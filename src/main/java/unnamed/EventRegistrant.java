/*
 * Declares the calls an object needs to register and unregister its subscriptions and to report
 * its identity.
 */
package unnamed;

/** An object that registers its event subscriptions while it is in the foreground. */
public interface EventRegistrant {
    void registEvent();

    void unregistEvent();

    Object getObject();

    int getHashCode();
}
