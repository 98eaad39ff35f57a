/*
 * Holds the debug log's tag string; it cannot be instantiated.
 */
package unnamed;

/** Tags of the app's debug log. */
public final class LogTags {
    private LogTags() {
    }

    public static final String LOG = "SSG";
}
