/*
 * Requests trip flight main data from the apps domain. createCall binds Service on a Retrofit
 * instance for getReqHost and posts getRequestParam's body, typed as GetCommonData of TripMain.
 */
package com.minolio.base.data.datastore.trip;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.DataStoreRequest;
import com.minolio.base.data.entity.common.GetCommonData;
import com.minolio.base.data.entity.trip.TripMain;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.DispSiteUrlParser;

public class ReqTripMain extends DataStoreRequest {
    @Override
    public Call createCall() {
        return createRetrofit(getReqHost()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return DispSiteUrlParser.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        // Must match the @POST path on Service, since the annotation sets the path Retrofit uses.
        return "/api/trip/flight/flightMain.ssg";
    }

    public final JsonObject getRequestParam() {
        JsonObject param = new JsonObject();
        // All three keys are added with no emptiness check, so each key is put into the JsonObject
        // whatever params holds.
        param.addProperty("siteNo", params.getString("siteNo")); // 사이트번호
        param.addProperty("itemImgSize", params.getString("itemImgSize")); // 이미지사이즈
        param.addProperty("tabId", params.getString("tabId")); // 탭번호
        return wrapParams(param);
    }

    public interface Service {
        @POST("/api/trip/flight/flightMain.ssg")
        Call<GetCommonData<TripMain>> call(@Body JsonObject params);
    }
}
