/*
 * Builds single requests from params set directly on them and checks the query map or JSON body
 * that each produces, without sending anything. Each test pins one rule of one request type. It
 * checks which params are renamed, defaulted, turned into text or left out, and whether fields sit
 * under a params object or flat beside the common fields. Target supplies a liked item for the
 * like request.
 */
package com.minolio.base.data.datastore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.planshopdetail.ReqPlanShopItem;
import com.minolio.base.data.datastore.sns.ReqSnsData;
import com.minolio.base.data.datastore.specialstore.ReqBrandStore;
import com.minolio.base.data.datastore.base.like.ReqInsertLike;
import com.minolio.base.data.datastore.frequently.ReqFrequentlyData;
import com.minolio.base.data.datastore.trip.ReqTripPopuFlightCornrItem;
import com.minolio.base.data.datastore.trip.ReqTripTheme;
import com.minolio.base.data.entity.like.LikeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import unnamed.AttnFields;

/** Query and body parameters that requests build from the caller's params. */
@RunWith(RobolectricTestRunner.class)
public class RequestParamsBuildTest {

    @Test
    public void appStartSendsGaidAndReferrerOnlyWhenSetAndVoiceOverAsVoY() {
        ReqAppStart req = new ReqAppStart();
        req.getRequestParams().put(ReqAppStart.PARAM_CKWHERE, "push");
        // An empty GA id is set, and the query must leave gaid out, as it does the referrer that
        // was never set.
        req.getRequestParams().put(ReqAppStart.PARAM_GA_ID, "");
        // Voice-over "N" goes in, yet the asserts expect vo "Y" and no bVoiceOver key.
        req.getRequestParams().put(ReqAppStart.PARAM_USE_VOICE_OVER, "N");

        Map<String, String> q = req.buildQueryParams();

        assertEquals("push", q.get("ckwhere"));
        // first is expected as "Y" although no param set it.
        assertEquals("Y", q.get("first"));
        assertEquals("Y", q.get("vo"));
        assertFalse(q.containsKey("gaid"));
        assertFalse(q.containsKey("referrer"));
        assertFalse(q.containsKey("bVoiceOver"));
    }

    @Test
    public void nativeLandingForwardsNonEmptyParamsAsText() {
        ReqNativeLanding req = new ReqNativeLanding();
        // The number 5 must come out as the string "5", and the empty ckwhere must be dropped.
        req.getRequestParams().put("pushid", 5);
        req.getRequestParams().put("ckwhere", "");

        Map<String, String> q = req.buildQueryParams();

        assertEquals("5", q.get("pushid"));
        assertFalse(q.containsKey("ckwhere"));
    }

    @Test
    public void wrappedBodyHoldsTheFieldsUnderParamsAndCommonParamsOnTop() {
        ReqTripTheme req = new ReqTripTheme();
        req.getRequestParams().put("siteNo", "7013");
        // An int goes in and a string comes out: the wrapped body carries 300 as "300".
        req.getRequestParams().put("itemImgSize", 300);

        JsonObject body = req.getRequestParam();

        JsonObject params = body.getAsJsonObject("params");
        assertEquals("7013", params.get("siteNo").getAsString());
        assertEquals("300", params.get("itemImgSize").getAsString());
        // deviceId and osCd sit beside params, not inside it; osCd is expected to be "20".
        assertTrue(body.has("deviceId"));
        assertEquals("20", body.get("osCd").getAsString());
    }

    @Test
    public void popularCornerBodyCarriesEveryParamUnderParams() {
        ReqTripPopuFlightCornrItem req = new ReqTripPopuFlightCornrItem();
        req.getRequestParams().put("sexTypeCd", "10");

        JsonObject body = req.getRequestParam();

        assertEquals("10", body.getAsJsonObject("params").get("sexTypeCd").getAsString());
        assertTrue(body.has("deviceId"));
    }

    @Test
    public void frontBodyIsFlatBesideTheCommonParams() {
        ReqFrequentlyData req = new ReqFrequentlyData();
        req.getRequestParams().put("page", 2);

        // buildBody is used instead of getRequestParam, and the body is flat: page sits at the top
        // level with no params wrapper.
        JsonObject body = req.buildBody();

        assertEquals(2, body.get("page").getAsInt());
        assertFalse(body.has("params"));
        assertTrue(body.has("appVer"));
    }

    @Test
    public void insertLikeDerivesTheDetailCodeAndDefaultsFromTheLikedTarget() {
        ReqInsertLike req = new ReqInsertLike();
        req.getRequestParams().put("KEY_LIKE_DATA", new Target());
        req.getRequestParams().put("infloSiteNo", "6009");

        JsonObject body = req.getRequestParam();

        // Target gives attention code "10" and no detail code, and the request is expected to fill
        // the detail code "20"; with no unit id it sends "00000".
        assertEquals("20", body.get("attnDivDtlCd").getAsString());
        assertEquals("00000", body.get("uitemIdAndSalestrNo").getAsString());
        // The caller's infloSiteNo is used over the target's null one and its site 6001.
        assertEquals("6009", body.get("infloSiteNo").getAsString());
        // refUrlPrmtVal takes the target's like id, L1.
        assertEquals("L1", body.get("refUrlPrmtVal").getAsString());
        assertEquals("", body.get("refUrlPathNm").getAsString());
    }

    /** A liked target of site 6001 with attention code "10" and no like info. */
    private static final class Target implements AttnFields {
        public String getLikeId() { return "L1"; }
        public String getLikeSiteNo() { return "6001"; }
        public LikeInfo getLikeInfo() { return null; }
        public String getAttnDivCd() { return "10"; }
        public String getAttnDivDtlCd() { return null; }
        public String getAttnTgtIdnfNo1() { return "T1"; }
        public String getAttnTgtIdnfNo2() { return null; }
        public String getInfloSiteNo() { return null; }
        public String getUItemIdAndSaleStrNo() { return null; }
        public String getNeedAdultCertification() { return null; }
    }

    @Test
    public void snsShareLeavesOutEmptyFields() {
        ReqSnsData req = new ReqSnsData();
        req.getRequestParams().put("title", "t");
        req.getRequestParams().put("summary", "");

        JsonObject body = req.getRequestParam();

        // Only non-empty fields reach the body: the empty summary and the url that was never set
        // are both absent.
        assertEquals("t", body.get("title").getAsString());
        assertFalse(body.has("summary"));
        assertFalse(body.has("url"));
    }

    @Test
    public void brandStoreTakesTheInflowSiteFromTheSubUrlOverTheMainUrl() {
        ReqBrandStore req = new ReqBrandStore();
        // Both URLs carry a siteNo query; the sub URL's 6009 is expected to be used over the main
        // URL's 6004.
        req.getRequestParams().put("mainUrl", "https://m.example/a?siteNo=6004");
        req.getRequestParams().put("subUrl", "https://m.example/b?siteNo=6009");

        Map<String, String> q = req.buildQueryMap();

        assertEquals("6009", q.get("inflowSiteNo"));
        assertEquals("20", q.get("aplTgtMediaCd"));
    }

    @Test
    public void planShopItemPathFollowsTheCornerSetType() {
        ReqPlanShopItem req = new ReqPlanShopItem();
        // The path is worked out from the params at each call, so setting cornrSetDivCd afterwards
        // changes it: plain.ssg by default, hotel.ssg for "40".
        assertEquals("plain.ssg", req.getReqPath());
        req.getRequestParams().put("cornrSetDivCd", "40");
        assertEquals("hotel.ssg", req.getReqPath());
    }
}
