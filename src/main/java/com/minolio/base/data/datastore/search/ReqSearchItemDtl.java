/*
 * Posts the search params nested under "params", with the common params at the top level, to the
 * item detail path on the apps domain. The reply is read as GetCommonData<GetItemDtl>, and error
 * bodies are parsed into that same type.
 */
package com.minolio.base.data.datastore.search;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.DataStoreRequest;
import com.minolio.base.data.entity.common.GetCommonData;
import com.minolio.feature.legacy.data.entity.GetItemDtl;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import unnamed.DispSiteUrlParser;

/** Asks for the filter data (LNB) of a search's products (query, target; in a module or special store). */
public class ReqSearchItemDtl extends DataStoreRequest<ReqSearchItemDtl> {
    public interface Service {
        @POST("/api/search/itemDtl.ssg")
        Call<GetCommonData<GetItemDtl>> call(@Body JsonObject body);
    }

    @Override
    public Call<?> createCall() {
        return getRetrofit(getReqHost()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return DispSiteUrlParser.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/search/itemDtl.ssg";
    }

    public JsonObject getRequestParam() {
        // This yields the same keys as postRequestBody(true): putParams adds "params", then
        // addCommonParams adds siteNo, deviceId, osCd and appVer beside it.
        JsonObject object = new JsonObject();
        putParams(object);
        return addCommonParams(object);
    }
}
