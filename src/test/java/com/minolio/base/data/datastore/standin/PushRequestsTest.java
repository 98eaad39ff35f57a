package com.minolio.base.data.datastore.standin;

import static org.junit.Assert.assertEquals;

import com.api.abcmm.GetOCommonData;
import com.api.push.ReqUpdateMktInfoRcvPush;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import unnamed.RequestParams;

/** Consent update; the stand-in answers with the member's consents as they now stand. */
public class PushRequestsTest extends StandInTest {
    @Test
    public void advertisingPushConsentIsStored() throws Exception {
        RequestParams params = RequestParams.create();
        ReqUpdateMktInfoRcvPush.Companion.putReceiveAgreeYn(params, true);
        ReqUpdateMktInfoRcvPush.Companion.putInfoRcvMediaCd50(params, true);

        GetOCommonData<Map<String, Object>> reply = send(new ReqUpdateMktInfoRcvPush(), params);

        assertEquals("Y", reply.getData().get("agreeYn"));
        Map<?, ?> advert = ((List<Map<?, ?>>) reply.getData().get("infoRcvAgrees")).get(2);
        assertEquals("50", advert.get("infoRcvMediaCd"));
        assertEquals("Y", advert.get("rcvAgreeYn"));
    }
}
