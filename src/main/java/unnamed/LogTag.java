/*
 * Holds one log tag string and cannot be instantiated.
 */
package unnamed;

/** Log tags of the app. */
public final class LogTag {
    public static final String LOG = "LOG";

    private LogTag() {
    }
}
