/*
 * Builds the POST request that loads one starfield store from the apps domain. createCall binds
 * Service through a Retrofit instance for getReqHost and posts the body from getRequestParam. The
 * reply is typed as GetCommonData of StarfieldStore.
 */
package com.minolio.base.data.datastore.starfield;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.DataStoreRequest;
import com.minolio.base.data.entity.common.GetCommonData;
import com.minolio.base.data.entity.starfield.StarfieldStore;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.DispSiteUrlParser;

public class ReqStarfieldStore extends DataStoreRequest {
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
        return "/api/starfield/str.ssg";
    }

    public final JsonObject getRequestParam() {
        JsonObject param = new JsonObject();
        // strId is added with no emptiness check, so set it in params before createCall builds the
        // body.
        param.addProperty("strId", params.getString("strId")); // 매장 ID
        return wrapParams(param);
    }

    public interface Service {
        @POST("/api/starfield/str.ssg")
        Call<GetCommonData<StarfieldStore>> call(@Body JsonObject params);
    }
}
