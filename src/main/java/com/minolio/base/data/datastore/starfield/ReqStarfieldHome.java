/*
 * Builds the POST request for the starfield main endpoint on the apps domain. createCall makes a
 * Retrofit instance for getReqHost, binds the nested Service interface and posts the body from
 * getRequestParam. The reply is parsed as GetCommonData wrapping StarfieldHome.
 */
package com.minolio.base.data.datastore.starfield;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.DataStoreRequest;
import com.minolio.base.data.entity.common.GetCommonData;
import com.minolio.base.data.entity.starfield.StarfieldHome;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.DispSiteUrlParser;

public class ReqStarfieldHome extends DataStoreRequest {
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
        // Keep this in step with the @POST path on Service, because that annotation is what the
        // Retrofit call targets.
        return "/api/starfield/main.ssg";
    }

    public final JsonObject getRequestParam() {
        JsonObject param = new JsonObject();
        return wrapParams(param);
    }

    public interface Service {
        @POST("/api/starfield/main.ssg")
        Call<GetCommonData<StarfieldHome>> call(@Body JsonObject params);
    }
}
