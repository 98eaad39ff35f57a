/*
 * Holds one shared log tag string and cannot be instantiated.
 */
package unnamed;

/** Log tags. */
public final class LogConst {
    public static final String LOG = "APPDEV";

    private LogConst() {
    }
}
