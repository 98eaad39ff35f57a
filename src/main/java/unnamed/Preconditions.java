/*
 * Throws IllegalStateException with the given message when a condition is false.
 */
package unnamed;

/** Argument and state checks. */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
