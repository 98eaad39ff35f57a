/*
 * Posts a coupon download request to the event domain and parses EventDownloadCoupon directly
 * rather than a GetCommonData wrapper. siteNo, offerId and offerDtlSeq come from the inherited
 * params store, which the caller fills before createCall.
 */
package com.minolio.base.data.datastore;

import com.google.gson.JsonObject;
import com.minolio.base.data.entity.EventDownloadCoupon;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.DispSiteUrlParser;

public class ReqPushCouponDownload extends DataStoreRequest {
    public static final String PARAM_OFFER_ID = "offerId";
    public static final String PARAM_OFFER_DTL_SEQ = "offerDtlSeq";

    @Override
    public Call createCall() {
        return buildRetrofit(getReqHost()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return DispSiteUrlParser.getInstance().getEventDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/event/1.0/coupon.ssg";
    }

    public interface Service {
        @POST("/api/event/1.0/coupon.ssg")
        Call<EventDownloadCoupon> call(@Body JsonObject params);
    }

    public JsonObject getRequestParam() {
        JsonObject params = new JsonObject();
        // siteNo and offerId fall back to null when missing, and Gson's addProperty stores a null
        // String as JsonNull.
        params.addProperty("siteNo", this.params.getString("siteNo", null));
        params.addProperty("offerId", this.params.getString(PARAM_OFFER_ID, null));
        // offerDtlSeq defaults to "1" when absent from params.
        params.addProperty("offerDtlSeq", this.params.getString(PARAM_OFFER_DTL_SEQ, "1"));

        return addCommonParams(params);
    }
}
