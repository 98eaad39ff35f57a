/*
 * Reports a link error to the monitoring endpoint on the apps domain. The body always tags the log
 * as APP_COMM and LINK_ERROR and copies logId3 and logCntt from storage. Those two values must
 * therefore be stored before createCall builds the request. The response is typed as a plain
 * Object.
 */
package com.minolio.base.data.datastore.monitoring;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.DataStoreRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.DispSiteUrlParser;

public class ReqMonitoring extends DataStoreRequest {
    public interface Service {
        @POST("/api/monitoring/send.ssg")
        Call<Object> call(@Body JsonObject args);
    }

    @Override
    public Call createCall() {
        // Resolves the host inline, giving the same domain that getReqHost returns.
        return getRetrofit(DispSiteUrlParser.getInstance().getAppsDomain()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return DispSiteUrlParser.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/monitoring/send.ssg";
    }

    public final JsonObject getRequestParam() {
        JsonObject obj = new JsonObject();
        obj.addProperty("logId1", "APP_COMM");
        obj.addProperty("logId2", "LINK_ERROR");
        // Both values are read without a default, so they must be stored under these keys
        // beforehand.
        obj.addProperty("logId3", storage.getString("logId3"));
        obj.addProperty("logCntt", storage.getString("logCntt"));
        return addCommonParams(obj);
    }
}
