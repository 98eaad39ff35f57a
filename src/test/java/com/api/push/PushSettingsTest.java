/*
 * Sends push-setting requests through StandInTest's send to BackendServer and checks the replies
 * and the app state they update. A last test checks that the launch request body and the web
 * authorization header take the same FS0 cookie value. server and send come from StandInTest.
 */
package com.api.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.CookieManager;

import com.api.abcmm.GetOCommonData;
import com.api.push.data.entity.GetUpdatePushStatus;
import com.api.push.data.entity.MktInfoRcvDiData;
import com.minolio.base.data.datastore.ReqInfo1;
import com.minolio.base.data.datastore.standin.StandInTest;

import org.junit.Test;

import unnamed.AgreeUrlHolder;
import unnamed.DispSiteUrlParser;
import unnamed.FontScaleHolder;
import unnamed.RequestHeader;
import unnamed.RequestParams;

/** The push settings family against the backend stand-in, and the sign-in cookie the requests carry. */
public class PushSettingsTest extends StandInTest {
    @Test
    public void pushOffIsStoredAndReported() throws Exception {
        RequestParams params = RequestParams.create();
        params.put("pushRcvYn", "N");

        // Only pushRcvYn is given; the reply must echo "N" back.
        GetUpdatePushStatus reply = send(new ReqUpdatePush(), params);

        assertEquals("N", reply.getData().getPushRcvYn());
    }

    @Test
    public void consentCheckAppliesTheUpdatedConsents() throws Exception {
        RequestParams update = RequestParams.create();
        // Marketing consent and one receive medium are turned on first, so the check that follows
        // reads them back.
        ReqUpdateMktInfoRcvPush.Companion.putReceiveAgreeYn(update, true);
        ReqUpdateMktInfoRcvPush.Companion.putInfoRcvMediaCd50(update, true);
        send(new ReqUpdateMktInfoRcvPush(), update);

        GetOCommonData<MktInfoRcvDiData> reply = send(new ReqCheckMktInfoRcvPush(), RequestParams.create());
        // setSuccessSetting copies the reply into FontScaleHolder and AgreeUrlHolder, which the
        // asserts then read.
        ReqCheckMktInfoRcvPush.setSuccessSetting(reply.getData());

        assertTrue(FontScaleHolder.INSTANCE.getPrivatePushEnable());
        assertTrue(FontScaleHolder.INSTANCE.getPushAdEnable());
        // The agree URL is expected on the server's own base URL, so it follows the port the
        // server was given.
        assertEquals(server.baseUrl() + "/policy/marketing.ssg", AgreeUrlHolder.INSTANCE.getAgreeUrl());
    }

    @Test
    public void launchRequestAndTalkHeaderCarryTheSameSignInCookie() {
        // The cookie is set on the mobile web domain for site 6005, the domain from which both
        // readers are expected to take FS0.
        CookieManager.getInstance().setCookie(DispSiteUrlParser.getInstance().getMobileWebDomain("6005"), "FS0=token1");

        assertEquals("token1", new ReqInfo1().getRequestParam().getAsJsonObject("regist").get("fs0").getAsString());
        // The Authorization value is expected to be the bare cookie value, with no scheme before
        // it.
        assertEquals("token1", new RequestHeader.Builder().addFS0CookieToWebAuthorization().build().get("Authorization"));
    }

}
