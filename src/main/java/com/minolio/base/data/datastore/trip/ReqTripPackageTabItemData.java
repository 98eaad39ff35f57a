/*
 * Requests the trip package tab item data. createCategoryCall binds Service on a Retrofit instance
 * for the inherited host and posts the inherited request body. The reply is typed as GetCommonData
 * of CornrItemList.
 */
package com.minolio.base.data.datastore.trip;

import com.google.gson.JsonObject;
import com.minolio.base.data.entity.CornrItemList;
import com.minolio.base.data.entity.common.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.CategoryRequest;

public class ReqTripPackageTabItemData extends CategoryRequest {
    @Override
    public Call createCategoryCall() {
        return createRetrofit(getReqHost()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqCategoryPath() {
        // Must match the @POST path on Service, which the call actually uses.
        return "/api/trip/package/tabItemDatas.ssg";
    }

    public interface Service {
        @POST("/api/trip/package/tabItemDatas.ssg")
        Call<GetCommonData<CornrItemList>> call(@Body JsonObject params);
    }
}
