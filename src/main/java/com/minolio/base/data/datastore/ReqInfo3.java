/*
 * Posts siteNo to the apps domain's launch info3 path and expects GetCommonData<LaunchInfo3>.
 * siteNo is read from the inherited params store when createCall builds the body.
 */
package com.minolio.base.data.datastore;

import com.google.gson.JsonObject;
import com.minolio.base.data.entity.LaunchInfo3;
import com.minolio.base.data.entity.common.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.DispSiteUrlParser;

public class ReqInfo3 extends DataStoreRequest {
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
        return "/api/launch/datas/info3.ssg";
    }

    public interface Service {
        @POST("/api/launch/datas/info3.ssg")
        Call<GetCommonData<LaunchInfo3>> call(@Body JsonObject params);
    }

    public JsonObject getRequestParam() {
        JsonObject params = new JsonObject();
        // With the "" fallback, a missing siteNo is sent as an empty string instead of whatever
        // the one-argument getString used by ReqInfo2 and ReqMainPopup yields.
        params.addProperty("siteNo", this.params.getString("siteNo", ""));

        return addCommonParams(params);
    }
}
