/*
 * Passes URIs to DeepLinkParser and checks the type code, URL, parameters and ckwhere it derives,
 * either as DeepLinkData or as a Bundle under dl_ keys. URIs the parser does not accept give an
 * empty Bundle.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkParserTest {

    @Test
    public void anAppLinkRedirectKeepsItsUrlAndOtherParameters() {
        // The url parameter is percent-decoded into the URL, and the other parameters keep their
        // order in params. Here ckwhere stays among those parameters and getCkwhere is empty.
        DeepLinkParser.DeepLinkData data = DeepLinkParser.INSTANCE.toDeepLinkData(
                Uri.parse("https://m.minolio.com/applink/redirect.ssg?src=ad&url=https%3A%2F%2Fm.minolio.com%2Fx%3Fa%3D1&ckwhere=w"));
        assertEquals(1008, data.getType());
        assertEquals("https://m.minolio.com/x?a=1", data.getUrl());
        assertEquals("src=ad&ckwhere=w", data.getParams());
        assertEquals("", data.getCkwhere());
    }

    @Test
    public void aKakaoLinkNeedsOpenUrlInSelf() {
        // This URI's url is decoded into dl_url and its ckwhere goes to dl_ckwhere, unlike the
        // redirect above.
        Bundle opened = DeepLinkParser.INSTANCE.toBundle(
                Uri.parse("kakao://kakaolink?act=open_url&target=self&url=https%3A%2F%2Fm.minolio.com&ckwhere=k"));
        assertEquals(1002, opened.getInt("dl_type"));
        assertEquals("https://m.minolio.com", opened.getString("dl_url"));
        assertEquals("k", opened.getString("dl_ckwhere"));

        // The same action with target popup instead of self produces nothing.
        assertTrue(DeepLinkParser.INSTANCE.toBundle(
                Uri.parse("kakao://kakaolink?act=open_url&target=popup&url=x")).isEmpty());
    }

    @Test
    public void thePathsChooseTheType() {
        // Each path maps to its own type: open_url gives 1000, page_open/popup 1003,
        // page_open/self 1002 and order_url2 1001.
        assertEquals(1000, DeepLinkParser.INSTANCE.toBundle(Uri.parse("minolio://app/open_url?url=u")).getInt("dl_type"));
        Bundle popup = DeepLinkParser.INSTANCE.toBundle(Uri.parse("minolio://app/page_open/popup?url=https%3A%2F%2Fm"));
        assertEquals(1003, popup.getInt("dl_type"));
        assertEquals("https://m", popup.getString("dl_url"));
        assertEquals(1002, DeepLinkParser.INSTANCE.toBundle(Uri.parse("minolio://app/page_open/self?url=abc")).getInt("dl_type"));
        // "url=" alone is too short to hold a landing
        assertTrue(DeepLinkParser.INSTANCE.toBundle(Uri.parse("minolio://app/page_open/self?url=")).isEmpty());

        Bundle order = DeepLinkParser.INSTANCE.toBundle(Uri.parse("minolio://app/order_url2?ordNo=1"));
        assertEquals(1001, order.getInt("dl_type"));
        // The order URL is the pay domain plus a fixed path, with the URI's ordNo=1 query carried
        // after the question mark.
        assertEquals(DispSiteUrlParser.getInstance().getPayDomain() + "/order/mispAuthResult.ssg?ordNo=1", order.getString("dl_url"));
        // the parser knows only the second order path
        assertTrue(DeepLinkParser.INSTANCE.toBundle(Uri.parse("minolio://app/order_url?ordNo=1")).isEmpty());
    }
}
