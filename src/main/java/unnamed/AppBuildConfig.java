/*
 * Holds a build flag taken once from a JVM system property when the class loads; the flag stays
 * writable afterwards.
 */
package unnamed;

/** Build flags of the app. */
public final class AppBuildConfig {
    /** Debug builds show the admin toolbar; this build is a release one unless run with -Dapp.debug=true. */
    public static boolean DEBUG = Boolean.getBoolean("app.debug");

    private AppBuildConfig() {
    }
}
