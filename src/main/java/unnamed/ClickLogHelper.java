/*
 * Only holds the Callback type; the class itself cannot be created.
 */
package unnamed;

/** Tap logs of list entries. */
public final class ClickLogHelper {
    private ClickLogHelper() {
    }

    /** Sends the tap log of an entry, named by its id and its name. */
    public interface Callback {
        void execute(String id, String name);
    }
}
