/*
 * Posts a URL to the apps domain's originurl path with type "short" and parses the reply as
 * GetCommonData<OriginUrl>. The url is read from the inherited params store under PARAM_URL, which
 * the caller fills before createCall.
 */
package com.minolio.base.data.datastore;

import com.google.gson.JsonObject;
import com.minolio.base.data.entity.OriginUrl;
import com.minolio.base.data.entity.common.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.DispSiteUrlParser;

public class ReqOriginUrl extends DataStoreRequest {
    public static final String PARAM_URL = "url";
    /**
     * These two are instance fields, not static: PARAM_TYPE is a body key, while PARAM_SHORT is
     * sent as its value.
     */
    public final String PARAM_TYPE = "type";
    public final String PARAM_SHORT = "short";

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
        return "/appApi/datas/originurl.ssg";
    }

    public interface Service {
        @POST("/appApi/datas/originurl.ssg")
        Call<GetCommonData<OriginUrl>> call(@Body JsonObject params);
    }

    public JsonObject getRequestParam() {
        JsonObject params = new JsonObject();
        // The body before common params is {"url": the url from params, "type": "short"}.
        params.addProperty(PARAM_URL, this.params.getString(PARAM_URL));
        params.addProperty(PARAM_TYPE, PARAM_SHORT);

        return addCommonParams(params);
    }
}
