package unnamed;

/** Build flags of the app. */
public final class AppBuildConfig {
    /** Debug builds show the admin toolbar; this build is a release one. */
    public static final boolean DEBUG = false;

    private AppBuildConfig() {
    }
}
