/*
 * Sends a POST to the apps domain's launch info1 path with device and login details, expecting
 * GetCommonData<LaunchInfo1>. Every input comes from Build, AppPreferences and LoginChecker rather
 * than the inherited params store, so no setup is needed before createCall.
 */
package com.minolio.base.data.datastore;

import android.os.Build;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.minolio.base.data.entity.LaunchInfo1;
import com.minolio.base.data.entity.common.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppPreferences;
import unnamed.DispSiteUrlParser;
import unnamed.LoginChecker;

public class ReqInfo1 extends DataStoreRequest {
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
        return "/api/launch/datas/info1.ssg";
    }

    public interface Service {
        @POST("/api/launch/datas/info1.ssg")
        Call<GetCommonData<LaunchInfo1>> call(@Body JsonObject params);
    }

    /**
     * The body before common params is {"regist": {dvic_mdl_nm: Build.MODEL, os_ver:
     * Build.VERSION.RELEASE, first_yn, fs0, mbr_dvic_uniq_no, menuTestYn: "Y"}, "skip": ["clip"]}.
     * The values are read each time the body is built, so a changed fs0 from LoginChecker shows up
     * in the next request.
     */
    public JsonObject getRequestParam() {
        JsonObject registParams = new JsonObject();
        registParams.addProperty("dvic_mdl_nm", Build.MODEL);
        registParams.addProperty("os_ver", Build.VERSION.RELEASE);
        registParams.addProperty("first_yn", AppPreferences.getFirstYn());
        registParams.addProperty("fs0", LoginChecker.getFs0());
        registParams.addProperty("mbr_dvic_uniq_no", AppPreferences.getDeviceId());
        registParams.addProperty("menuTestYn", "Y");

        JsonArray skipParams = new JsonArray();
        skipParams.add("clip");

        JsonObject params = new JsonObject();
        params.add("regist", registParams);
        params.add("skip", skipParams);

        return addCommonParams(params);
    }
}
