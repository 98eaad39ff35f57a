/*
 * Sends a GET to the apps domain's appStart path and parses the reply as GetCommonData<AppStart>.
 * buildQueryParams draws the query from AppPreferences and the inherited params store and decides
 * which keys appear. createCall hands that map to Service through Retrofit's @QueryMap.
 */
package com.minolio.base.data.datastore;

import android.text.TextUtils;

import com.minolio.base.data.entity.AppStart;
import com.minolio.base.data.entity.common.GetCommonData;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import unnamed.AppPreferences;
import unnamed.DispSiteUrlParser;

public class ReqAppStart extends DataStoreRequest {
    /**
     * The referrer, ckwhere, gaid and bVoiceOver keys are read from params, while PARAM_FIRST and
     * PARAM_VO are only written to the query.
     */
    public static final String PARAM_REFERRER = "referrer";
    public static final String PARAM_CKWHERE = "ckwhere";
    public static final String PARAM_GA_ID = "gaid";
    public static final String PARAM_USE_VOICE_OVER = "bVoiceOver";
    public static final String PARAM_FIRST = "first";
    public static final String PARAM_VO = "vo";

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
        return "/appApi/tr/appStart.ssg";
    }

    /**
     * first and ckwhere are put on every call, while gaid and referrer are added only when params
     * holds a non-empty value for them.
     */
    public final Map<String, String> buildQueryParams() {
        Map<String, String> queries = new HashMap<>();
        queries.put(PARAM_FIRST, AppPreferences.getFirstYn());
        queries.put(PARAM_CKWHERE, this.params.getString(PARAM_CKWHERE));

        if (!TextUtils.isEmpty(this.params.getString(PARAM_GA_ID))) {
            queries.put(PARAM_GA_ID, this.params.getString(PARAM_GA_ID));
        }

        if (!TextUtils.isEmpty(this.params.getString(PARAM_REFERRER))) {
            queries.put(PARAM_REFERRER, this.params.getString(PARAM_REFERRER));
        }

        // Only whether bVoiceOver is non-empty matters: its text is not forwarded, and the query
        // gets vo=Y instead, while an empty or absent value sends no vo key.
        if (!TextUtils.isEmpty(this.params.getString(PARAM_USE_VOICE_OVER))) {
            queries.put(PARAM_VO, "Y");
        }

        return queries;
    }

    public interface Service {
        @GET("/appApi/tr/appStart.ssg")
        Call<GetCommonData<AppStart>> call(@QueryMap Map<String, String> params);
    }
}
