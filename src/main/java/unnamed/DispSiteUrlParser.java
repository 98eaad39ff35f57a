/*
 * Builds the domain of each server and reads site numbers from URL query parameters. Every domain
 * getter goes through domain. It returns the stored base URL when one is set, and otherwise joins
 * a prefix chosen by the server mode with the service name. The site number readers share first,
 * which tries one parameter, then another, then a default.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Server domains of the current server mode ({@link AppFlags#SEVER_MODE}), and site numbers read
 * from URLs. A base URL stored with {@link AppPreferences#setServerBaseUrl} replaces every domain.
 */
public final class DispSiteUrlParser {
    private static final DispSiteUrlParser INSTANCE = new DispSiteUrlParser();
    /**
     * Indexed by AppFlags.SEVER_MODE: mode 2 puts "dev-" before the service name, while mode 0 and
     * any mode outside 0..3 put nothing.
     */
    private static final String[] MODE_PREFIX = {"", "stg-", "dev-", "qa-"};

    private DispSiteUrlParser() {
    }

    public static DispSiteUrlParser getInstance() {
        return INSTANCE;
    }

    private String domain(String name) {
        String base = AppPreferences.getServerBaseUrl();
        // A base URL wins over the mode, so every getter returns the same text, getMobileWebDomain
        // for each site included.
        if (!TextUtils.isEmpty(base)) {
            return base;
        }
        int mode = AppFlags.SEVER_MODE;
        String prefix = mode >= 0 && mode < MODE_PREFIX.length ? MODE_PREFIX[mode] : "";
        return "https://" + prefix + name + ".minolio.com";
    }

    public String getAppsDomain() {
        return domain("apps");
    }

    public String getFrontDomain() {
        return domain("front");
    }

    public String getFidoDomain() {
        return domain("fido");
    }

    public String getMemberDomain() {
        return domain("member");
    }

    public String getStaticDomain() {
        return domain("static");
    }

    public String getPayDomain() {
        return domain("pay");
    }

    public String getEventDomain() {
        return domain("event");
    }

    public String getTalkDomain() {
        return domain("talk");
    }

    public String getApiSsgDomain() {
        return domain("api");
    }

    /** The mobile web domain of one site, e.g. "6005". */
    public String getMobileWebDomain(String siteNo) {
        return domain("m-" + siteNo);
    }

    /** The "siteNo" query parameter of url (else "dispSiteNo"), or "" when it has neither. */
    public String getSiteNoFromUrl(String url) {
        return first(url, "siteNo", "dispSiteNo", "");
    }

    public String getDispSiteNoFromUrl(String url) {
        return getDispSiteNoFromUrl(url, "");
    }

    /** The "dispSiteNo" query parameter of url (else "siteNo"), or defaultSiteNo. */
    public String getDispSiteNoFromUrl(String url, String defaultSiteNo) {
        return first(url, "dispSiteNo", "siteNo", defaultSiteNo);
    }

    private static String first(String url, String key, String fallbackKey, String defaultValue) {
        if (TextUtils.isEmpty(url)) {
            return defaultValue;
        }
        Uri uri = Uri.parse(url);
        // Opaque URIs have no query to read, and getQueryParameter throws on them, so they take
        // the default.
        if (!uri.isHierarchical()) {
            return defaultValue;
        }
        String value = uri.getQueryParameter(key);
        if (TextUtils.isEmpty(value)) {
            // An empty value counts as missing: with "?dispSiteNo=&siteNo=123",
            // getDispSiteNoFromUrl gives "123".
            value = uri.getQueryParameter(fallbackKey);
        }
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }
}
