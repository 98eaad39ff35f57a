/*
 * Sends a GET to the apps domain's nativeLanding path and parses the reply as a bare Result. It
 * forwards the caller's params as query parameters: createCall hands the map from buildQueryParams
 * to Service through Retrofit's @QueryMap.
 */
package com.minolio.base.data.datastore;

import android.text.TextUtils;

import com.minolio.base.data.entity.result.Result;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import unnamed.DispSiteUrlParser;

public class ReqNativeLanding extends DataStoreRequest {
    /**
     * These constants are not read in this class, because buildQueryParams forwards every entry of
     * params whatever its key.
     */
    public static final String PARAM_PUSH_ID = "pushid";
    public static final String PARAM_PUSH_DTL_ID = "pushdtlid";
    public static final String PARAM_CKWHERE = "ckwhere";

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
        return "/appApi/tr/nativeLanding.ssg";
    }

    public interface Service {
        @GET("/appApi/tr/nativeLanding.ssg")
        Call<Result> call(@QueryMap Map<String, String> params);
    }

    /**
     * Walks params by index and turns each value into text with String.valueOf, so an Integer 5 is
     * sent as "5", and entries whose text is empty are dropped.
     */
    public final Map<String, String> buildQueryParams() {
        Map<String, String> queries = new HashMap<>();
        for (int i = 0; i < params.size(); ++i) {
            String key = params.keyAt(i);
            String value = String.valueOf(params.valueAt(i));

            if (!TextUtils.isEmpty(value)) {
                queries.put(key, value);
            }
        }
        return queries;
    }
}
