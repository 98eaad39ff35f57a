/*
 * Requests trip hotel main data from the apps domain. createCall builds a Retrofit instance for
 * getReqHost, binds Service and posts getRequestParam's body, typed as GetCommonData of
 * TripHotelMain. The body always carries siteNo and itemImgSize. The two tab ids are added only
 * when they have a value.
 */
package com.minolio.base.data.datastore.trip;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.DataStoreRequest;
import com.minolio.base.data.entity.common.GetCommonData;
import com.minolio.base.data.entity.trip.TripHotelMain;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.DispSiteUrlParser;

public class ReqTripHotelMain extends DataStoreRequest {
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
        return "/api/trip/hotel/hotelMain.ssg";
    }

    public final JsonObject getRequestParam() {
        JsonObject param = new JsonObject();
        param.addProperty("siteNo", params.getString("siteNo")); // 사이트번호
        param.addProperty("itemImgSize", params.getString("itemImgSize")); // 이미지 사이즈

        // TextUtils.isEmpty is true for null and for an empty string, so a tab id that is unset or
        // empty is left out of the body rather than sent blank.
        if (!TextUtils.isEmpty(params.getString("mainTabId"))) { // 메인 탭아이디
            param.addProperty("mainTabId", params.getString("mainTabId"));
        }

        if (!TextUtils.isEmpty(params.getString("popuTabId"))) { // 서브 탭아이디
            param.addProperty("popuTabId", params.getString("popuTabId"));
        }
        // The same check guards popuTabId above, so either tab id can be sent without the other.
        return wrapParams(param);
    }

    public interface Service {
        @POST("/api/trip/hotel/hotelMain.ssg")
        Call<GetCommonData<TripHotelMain>> call(@Body JsonObject params);
    }
}
