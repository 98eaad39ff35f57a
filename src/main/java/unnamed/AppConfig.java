package unnamed;

/** Fixed addresses of the app. */
public final class AppConfig {
    /** The cookie domain shared by the malls' web pages. */
    public static final String SSG_GLOBAL_DOMAIN = ".minolio.com";

    private AppConfig() {
    }
}
