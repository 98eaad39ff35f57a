/*
 * Builds the config path from the server mode: mode 0 gives /app/config/android/config.json, and
 * any other mode n gives config-n.json, e.g. 2 gives config-2.json.
 */
package unnamed;

/**
 * Where the app configuration lies on the static domain.
 */
public final class ConfigPaths {
    private ConfigPaths() {
    }

    /** The configuration of this platform for the current server mode. */
    public static String getConfigPath() {
        return "/app/config/android/" + (AppFlags.SEVER_MODE == 0 ? "config.json" : "config-" + AppFlags.SEVER_MODE + ".json");
    }
}
