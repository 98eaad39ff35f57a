/*
 * Posts siteNo to the apps domain's launch info2 path and expects GetCommonData<LaunchInfo2>. The
 * caller must put siteNo into the inherited params store before createCall builds the body.
 */
package com.minolio.base.data.datastore;

import com.google.gson.JsonObject;
import com.minolio.base.data.entity.LaunchInfo2;
import com.minolio.base.data.entity.common.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.DispSiteUrlParser;

public class ReqInfo2 extends DataStoreRequest {
    @Override
    public Call createCall() {
        return buildRetrofit(getReqHost()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return DispSiteUrlParser.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/launch/datas/info2.ssg";
    }

    public interface Service {
        @POST("/api/launch/datas/info2.ssg")
        Call<GetCommonData<LaunchInfo2>> call(@Body JsonObject params);
    }

    public JsonObject getRequestParam() {
        JsonObject params = new JsonObject();
        // Uses the one-argument getString, unlike ReqInfo3, which gives "" as the fallback for a
        // missing siteNo.
        params.addProperty("siteNo", this.params.getString("siteNo"));

        return addCommonParams(params);
    }
}
