/*
 * Gives AppConfig2 a second name: getInstance returns whatever AppConfig2.getInstance returns.
 */
package unnamed;

/** The addresses of the app's web pages, under the name some views use ({@link AppConfig2}). */
public final class UrlConfig {
    private UrlConfig() {
    }

    public static AppConfig2 getInstance() {
        return AppConfig2.getInstance();
    }
}
