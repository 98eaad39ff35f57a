/*
 * Requests trip popular main data from the apps domain. createCall binds Service on a Retrofit
 * instance and posts getRequestParam's body, typed as GetCommonData of TripPopular.
 */
package com.minolio.base.data.datastore.trip;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.DataStoreRequest;
import com.minolio.base.data.entity.common.GetCommonData;
import com.minolio.base.data.entity.trip.TripPopular;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.DispSiteUrlParser;

public class ReqTripPopular extends DataStoreRequest {
    @Override
    public Call createCall() {
        // The host is read from DispSiteUrlParser here rather than through getReqHost. Both give
        // the same domain, but overriding getReqHost alone would not move this call.
        return createRetrofit(DispSiteUrlParser.getInstance().getAppsDomain()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return DispSiteUrlParser.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/trip/popular/main.ssg";
    }

    public final JsonObject getRequestParam() {
        JsonObject param = new JsonObject();
        param.addProperty("siteNo", params.getString("siteNo")); // 사이트번호
        // tabId is skipped when null or empty, and the braceless if guards only the next line.
        // siteNo and itemImgSize are added either way.
        if (!TextUtils.isEmpty(params.getString("tabId")))  // 탭아이디
            param.addProperty("tabId", params.getString("tabId"));

        param.addProperty("itemImgSize", params.getString("itemImgSize")); // 이미지 사이즈
        return wrapParams(param);
    }

    public interface Service {
        @POST("/api/trip/popular/main.ssg")
        Call<GetCommonData<TripPopular>> call(@Body JsonObject params);
    }
}
