/*
 * Requests main popup data with a JSON POST to the apps domain and parses the reply as
 * GetCommonData<MainPopup>. It sends siteNo from the inherited params store. The body is built the
 * same way as ReqInfo2's, and only the path and response type differ.
 */
package com.minolio.base.data.datastore;

import com.google.gson.JsonObject;
import com.minolio.base.data.entity.MainPopup;
import com.minolio.base.data.entity.common.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.DispSiteUrlParser;

public class ReqMainPopup extends DataStoreRequest {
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
        // Retrofit requests the @POST path on Service, and this string must stay equal to it.
        return "/api/comm/mainpopup/datas.ssg";
    }

    public interface Service {
        @POST("/api/comm/mainpopup/datas.ssg")
        Call<GetCommonData<MainPopup>> call(@Body JsonObject params);
    }

    public JsonObject getRequestParam() {
        JsonObject params = new JsonObject();
        params.addProperty("siteNo", this.params.getString("siteNo"));

        return addCommonParams(params);
    }
}
