/*
 * Posts the device id from AppPreferences, plus whatever addCommonParams adds, to the apps
 * domain's checkversion path and expects GetCommonData<ApiVersion> back. It reads nothing from the
 * inherited params store, so no setup is needed before createCall.
 */
package com.minolio.base.data.datastore;

import com.google.gson.JsonObject;
import com.minolio.base.data.entity.ApiVersion;
import com.minolio.base.data.entity.common.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppPreferences;
import unnamed.DispSiteUrlParser;

public class ReqCheckVersion extends DataStoreRequest {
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
        return "/api/comm/checkversion/datas.ssg";
    }

    public interface Service {
        @POST("/api/comm/checkversion/datas.ssg")
        Call<GetCommonData<ApiVersion>> call(@Body JsonObject params);
    }

    public JsonObject getRequestParam() {
        JsonObject params = new JsonObject();
        // ReqCommonMenu and ReqInfo1 send the same mbr_dvic_uniq_no key, but they nest it under
        // regist instead of at the top level.
        params.addProperty("mbr_dvic_uniq_no", AppPreferences.getDeviceId());

        return addCommonParams(params);
    }
}
