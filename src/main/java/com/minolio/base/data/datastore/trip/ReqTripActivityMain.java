/*
 * Requests trip activity main category data. createCategoryCall binds Service on a Retrofit
 * instance for the inherited host and posts the inherited request body. The reply is typed as
 * GetCommonData of TripCategory.
 */
package com.minolio.base.data.datastore.trip;

import com.google.gson.JsonObject;
import com.minolio.base.data.entity.common.GetCommonData;
import com.minolio.base.data.entity.trip.TripCategory;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.CategoryRequest;

public class ReqTripActivityMain extends CategoryRequest {
    @Override
    public Call createCategoryCall() {
        return createRetrofit(getReqHost()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqCategoryPath() {
        // Must match the @POST path on Service, which is the path the call actually uses.
        return "/api/trip/activity/activityMain.ssg";
    }

    public interface Service {
        @POST("/api/trip/activity/activityMain.ssg")
        Call<GetCommonData<TripCategory>> call(@Body JsonObject params);
    }
}
