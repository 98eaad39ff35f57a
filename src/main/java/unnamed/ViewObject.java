/*
 * Exposes an object together with its hash code, for code that keys by both.
 */
package unnamed;

/** An object that the event bus and loggers keep by its identity hash and the object itself. */
public interface ViewObject {
    int getHashCode();

    Object getObject();
}
