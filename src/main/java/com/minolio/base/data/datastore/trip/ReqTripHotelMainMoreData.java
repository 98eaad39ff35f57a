/*
 * Fetches further pages of trip hotel list data from the apps domain. createCall binds Service on
 * a Retrofit instance for getReqHost and posts the body from getRequestParam, typed as
 * GetCommonData of TripMainItem. siteNo and dataType go into every body. The paging, tab, city and
 * index keys are added only when the caller has set them to non-empty values.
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

public class ReqTripHotelMainMoreData extends DataStoreRequest {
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
        // Keep in step with the @POST path on Service, which is the path Retrofit posts to.
        return "/api/trip/hotel/hotelDatas.ssg";
    }

    public final JsonObject getRequestParam() {
        JsonObject param = new JsonObject();

        param.addProperty("siteNo", params.getString("siteNo")); // 사이트번호
        param.addProperty("dataType", params.getString("dataType")); // 데이터 타입

        // page and pageSize are checked separately, so either can be sent without the other.
        if (!TextUtils.isEmpty(params.getString("page"))) { // 페이지
            param.addProperty("page", params.getString("page"));
        }

        if (!TextUtils.isEmpty(params.getString("pageSize"))) { // PageSize
            param.addProperty("pageSize", params.getString("pageSize"));
        }

        if (!TextUtils.isEmpty(params.getString("popuTabId"))) { // 서브탭아이디
            param.addProperty("popuTabId", params.getString("popuTabId"));
        }

        // Each optional key follows the same rule: a null or empty value is skipped rather than
        // sent.
        if (!TextUtils.isEmpty(params.getString("cityId"))) { // 지역아이디
            param.addProperty("cityId", params.getString("cityId"));
        }

        if (!TextUtils.isEmpty(params.getString("indexId"))) { // 인덱스 아이디
            param.addProperty("indexId", params.getString("indexId"));
        }
        return wrapParams(param);
    }

    public interface Service {
        @POST("/api/trip/hotel/hotelDatas.ssg")
        Call<GetCommonData<TripMainItem>> call(@Body JsonObject params);
    }
}
