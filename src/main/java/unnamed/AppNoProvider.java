/*
 * Reads the app number from the cookie store for the apps domain on each call, so it follows the
 * current cookie; a missing cookie reads as "".
 */
package unnamed;

/** The number the server gave this app installation, kept in the app cookie "MOBIL_APP_NO". */
public final class AppNoProvider {
    private static final AppNoProvider INSTANCE = new AppNoProvider();

    private AppNoProvider() {
    }

    public static AppNoProvider getInstance() {
        return INSTANCE;
    }

    /** The app number, or "" before the server has set it. */
    public String getAppNo() {
        String value = CookieUtil.getCookie(DispSiteUrlParser.getInstance().getAppsDomain(), "MOBIL_APP_NO");
        return value == null ? "" : value;
    }
}
