/*
 * Keeps mutable static switches, reads named flags from AppPreferences, and passes domain lookups
 * on to DispSiteUrlParser, so those getters follow its current state.
 */
package unnamed;

/**
 * Build-wide switches: the server mode (0 production, 1 staging, 2 development, 3 QA), debug and
 * image-history flags, named flags kept in the preferences, and the server domains of the mode.
 */
public final class AppFlags {
    private static final AppFlags INSTANCE = new AppFlags();

    public static int SEVER_MODE = 0;
    public static boolean DEBUG = false;
    public static boolean IMAGE_HISTORY = false;

    private AppFlags() {
    }

    public static AppFlags getInstance() {
        return INSTANCE;
    }

    /** A named on/off flag set in the debug menu; off unless set. */
    public static boolean getFlag(String name) {
        // Example: getFlag("x") reads key "flag_x", and a key never written reads false.
        return AppPreferences.getBoolean("flag_" + name, false);
    }

    public String getFrontDomain() {
        return DispSiteUrlParser.getInstance().getFrontDomain();
    }

    public String getApiSsgDomain() {
        return DispSiteUrlParser.getInstance().getApiSsgDomain();
    }
}
