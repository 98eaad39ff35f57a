/*
 * Requests trip theme main data from the apps domain. createCall binds Service on a Retrofit
 * instance for getReqHost and posts getRequestParam's body, typed as GetCommonData of TripTheme.
 */
package com.minolio.base.data.datastore.trip;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.DataStoreRequest;
import com.minolio.base.data.entity.common.GetCommonData;
import com.minolio.base.data.entity.trip.TripTheme;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.DispSiteUrlParser;

public class ReqTripTheme extends DataStoreRequest {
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
        // Keep in step with the @POST path on Service, which is what the Retrofit call targets.
        return "/api/trip/theme/main.ssg";
    }

    public final JsonObject getRequestParam() {
        JsonObject param = new JsonObject();
        // Both keys are added with no emptiness check, so the JsonObject always holds siteNo and
        // itemImgSize keys even when params lacks them.
        param.addProperty("siteNo", params.getString("siteNo")); // 사이트번호
        param.addProperty("itemImgSize", params.getString("itemImgSize")); // 이미지사이즈
        return wrapParams(param);
    }

    public interface Service {
        @POST("/api/trip/theme/main.ssg")
        Call<GetCommonData<TripTheme>> call(@Body JsonObject params);
    }
}
