/*
 * Builds headers with RequestHeader.Builder and checks two things: Authorization comes from the
 * FS0 login cookie, and a kept activation token is sent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.webkit.CookieManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Talk headers: the FS0 login cookie as Authorization, the kept activation token. */
@RunWith(RobolectricTestRunner.class)
public class RequestHeaderTest {

    @Test
    public void loginCookieBecomesAuthorizationOnlyWhenPresent() {
        // Runs before any cookie is set, so the key is left out entirely rather than added empty.
        assertFalse(new RequestHeader.Builder().addFS0CookieToWebAuthorization().build().containsKey("Authorization"));

        CookieManager.getInstance().setCookie(DispSiteUrlParser.getInstance().getMobileWebDomain("6005"), "FS0=abc");
        Map<String, String> headers = new RequestHeader.Builder().addFS0CookieToWebAuthorization().build();

        // Only the cookie's value becomes the header, without the FS0= name.
        assertEquals("abc", headers.get("Authorization"));
    }

    @Test
    public void activationTokenIsSentOnceKept() {
        RequestHeader.setActivationToken("t1");

        assertEquals("t1", new RequestHeader.Builder().addActivationToken().build().get("ActivationToken"));
        // The token is static, so it is cleared to keep it out of later tests.
        RequestHeader.setActivationToken(null);
    }
}
