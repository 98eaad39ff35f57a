/*
 * Sends a GET to the apps domain's appStatus path and parses the reply as a bare Result. The
 * single query parameter, case, is taken from the type field.
 */
package com.minolio.base.data.datastore;

import com.minolio.base.data.entity.result.Result;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import unnamed.DispSiteUrlParser;

public class ReqTrackingAppEnd extends DataStoreRequest {
    public String type;

    @Override
    public Call createCall() {
        return buildRetrofit(getReqHost()).service(Service.class).call(buildQueryParams());
    }

    @Override
    public String getReqHost() {
        return DispSiteUrlParser.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/appApi/tr/appStatus.ssg";
    }

    public interface Service {
        @GET("/appApi/tr/appStatus.ssg")
        Call<Result> call(@QueryMap Map<String, String> params);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Puts type under the query key case, so setType("x") produces ?case=x.
     */
    public final Map buildQueryParams() {
        Map<String, String> queries = new HashMap();

        queries.put("case", getType());
        return queries;
    }
}
