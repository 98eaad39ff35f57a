/*
 * Requests the popular flight cornr item data. createPopularCall binds Service on a Retrofit
 * instance for the inherited host and posts the inherited request body. The reply is typed as
 * GetCommonData of AreaCornrList.
 */
package com.minolio.base.data.datastore.trip;

import com.google.gson.JsonObject;
import com.minolio.base.data.entity.common.GetCommonData;
import com.minolio.base.data.entity.trip.AreaCornrList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.PopularRequest;

public class ReqTripPopuFlightCornrItem extends PopularRequest {
    @Override
    public Call createPopularCall() {
        return createRetrofit(getReqHost()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqPopularPath() {
        // Must match the @POST path on Service, which the call actually uses.
        return "/api/trip/popular/flight/datas.ssg";
    }

    public interface Service {
        @POST("/api/trip/popular/flight/datas.ssg")
        Call<GetCommonData<AreaCornrList>> call(@Body JsonObject params);
    }
}
