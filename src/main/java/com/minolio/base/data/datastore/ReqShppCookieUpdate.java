/*
 * Sends a POST to the member domain's setBascShpploc path with a body holding only what
 * addCommonParams adds, and parses the reply as MemberResult. Nothing is read from the inherited
 * params store, so no setup is needed before createCall.
 */
package com.minolio.base.data.datastore;

import com.google.gson.JsonObject;
import com.minolio.base.data.entity.result.MemberResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.DispSiteUrlParser;

public class ReqShppCookieUpdate extends DataStoreRequest {
    @Override
    public Call createCall() {
        return buildRetrofit(getReqHost()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return DispSiteUrlParser.getInstance().getMemberDomain();
    }

    @Override
    public String getReqPath() {
        return "/m/cookie/setBascShpploc.ssg";
    }

    public interface Service{
        @POST("/m/cookie/setBascShpploc.ssg")
        Call<MemberResult> call(@Body JsonObject params);
    }

    public JsonObject getRequestParam(){
        return  addCommonParams(new JsonObject());
    }
}
