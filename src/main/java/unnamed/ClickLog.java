/*
 * Only a holder for the empty Data type; the class cannot be created.
 */
package unnamed;

/** Click logs of a list section: {@link Data} is what the section's rows log their clicks with. */
public final class ClickLog {
    private ClickLog() {
    }

    public static class Data {
    }
}
