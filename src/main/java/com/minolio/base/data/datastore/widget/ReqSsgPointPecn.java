/*
 * Builds a Retrofit POST call that sends the common parameter body to the apps domain and expects
 * a GetCommonData wrapper around SsgPoint. createCall gets the host from getReqHost, builds the
 * Service from that client, and passes getRequestParam as the JSON body.
 */
package com.minolio.base.data.datastore.widget;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.DataStoreRequest;
import com.minolio.base.data.entity.common.GetCommonData;
import com.minolio.base.data.entity.widget.SsgPoint;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.DispSiteUrlParser;

public class ReqSsgPointPecn extends DataStoreRequest<ReqSsgPointPecn> {
    @Override
    public Call<GetCommonData<SsgPoint>> createCall() {
        return getApiClient(getReqHost()).service(Service.class).call(
                getRequestParam()
        );
    }

    @Override
    public String getReqHost() {
        return DispSiteUrlParser.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/myssg/datas.ssg";
    }

    public JsonObject getRequestParam() {
        return getCommonParam();
    }

    public interface Service{
        /**
         * This path repeats the one returned by getReqPath, so a change to one must be made to the
         * other.
         */
        @POST("/api/myssg/datas.ssg")
        Call<GetCommonData<SsgPoint>> call(
                @Body JsonObject jbo
        );
    }
}
