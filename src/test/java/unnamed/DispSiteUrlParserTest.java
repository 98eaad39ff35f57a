/*
 * Checks the domains DispSiteUrlParser returns with and without a stored server base URL, and how
 * it reads site numbers from URL queries. The server mode is static and is reset to 0 after each
 * test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Server domains and site numbers read from URLs. */
@RunWith(RobolectricTestRunner.class)
public class DispSiteUrlParserTest {
    private final DispSiteUrlParser parser = DispSiteUrlParser.getInstance();

    @After
    public void resetMode() {
        AppFlags.SEVER_MODE = 0;
    }

    @Test
    public void aStoredBaseUrlPointsEveryDomainAtIt() {
        // With a base URL stored and mode 2, every getter returns that URL unchanged. This covers
        // the site-specific mobile web domain and AppFlags' API domain too.
        AppPreferences.setServerBaseUrl("http://127.0.0.1:9");
        AppFlags.SEVER_MODE = 2;

        assertEquals("http://127.0.0.1:9", parser.getAppsDomain());
        assertEquals("http://127.0.0.1:9", parser.getFrontDomain());
        assertEquals("http://127.0.0.1:9", parser.getMobileWebDomain("6005"));
        assertEquals("http://127.0.0.1:9", AppFlags.getInstance().getApiSsgDomain());
    }

    @Test
    public void withoutABaseUrlTheDomainFollowsTheServerMode() {
        String production = parser.getAppsDomain();
        AppFlags.SEVER_MODE = 2;

        assertEquals(production.replace("://", "://dev-"), parser.getAppsDomain());
    }

    @Test
    public void siteNumbersComeFromTheQueryWithFallbacks() {
        // dispSiteNo and siteNo are each read by either getter. With neither in the query the
        // given default comes back, and a URI without a query gives an empty string.
        assertEquals("6001", parser.getSiteNoFromUrl("https://m.example/x?dispSiteNo=6001"));
        assertEquals("6004", parser.getDispSiteNoFromUrl("https://m.example/x?siteNo=6004"));
        assertEquals("6005", parser.getDispSiteNoFromUrl("https://m.example/x", "6005"));
        assertEquals("", parser.getSiteNoFromUrl("mailto:a@b"));
    }
}
