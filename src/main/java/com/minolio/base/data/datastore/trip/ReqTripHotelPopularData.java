/*
 * Requests popular hotel data from the apps domain. createCall binds Service on a Retrofit
 * instance for getReqHost and posts the getRequestParam body, typed as GetCommonData of
 * TripMainItem.
 */
package com.minolio.base.data.datastore.trip;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.DataStoreRequest;
import com.minolio.base.data.entity.common.GetCommonData;
import com.minolio.base.data.entity.trip.TripMainItem;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.DispSiteUrlParser;

public class ReqTripHotelPopularData extends DataStoreRequest {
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
        // Keep in step with the @POST path on Service, which is the path the call actually
        // targets.
        return "/api/trip/hotel/hotelDatas/popularHotel.ssg";
    }

    public final JsonObject getRequestParam() {
        JsonObject param = new JsonObject();
        // popuTabId goes in only when non-empty, and the braceless if guards just the next
        // statement. siteNo and itemImgSize below are added in every case.
        if (!TextUtils.isEmpty(params.getString("popuTabId"))) // 탭아이디
            param.addProperty("popuTabId", params.getString("popuTabId"));
        param.addProperty("siteNo", params.getString("siteNo")); // 사이트번호
        param.addProperty("itemImgSize", params.getString("itemImgSize")); // 이미지 사이즈
        return wrapParams(param);
    }

    public interface Service {
        @POST("/api/trip/hotel/hotelDatas/popularHotel.ssg")
        Call<GetCommonData<TripMainItem>> call(@Body JsonObject params);
    }
}
