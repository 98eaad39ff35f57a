/*
 * Requests the set-product tab list for a promotion or brand detail page with a POST to the apps
 * domain. getRequestParam fills an empty JSON object through putParams and then adds the common
 * parameters. createCall sends that body through the Retrofit Service.
 */
package com.minolio.base.data.datastore.consolidation;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.DataStoreRequest;
import com.minolio.base.data.entity.bundle.ConsolidationList;
import com.minolio.base.data.entity.common.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.DispSiteUrlParser;

/**
 * 기획전/브랜드 상세>세트상품 탭(BU)
 */
public class ReqConsolidationList extends DataStoreRequest {

    public interface Service {
        @POST("/api/category/bundle/datas.ssg")
        Call<GetCommonData<ConsolidationList>> call(@Body JsonObject args);
    }

    @Override
    public Call createCall() {
        return getRetrofit(getReqHost()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return DispSiteUrlParser.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/category/bundle/datas.ssg";
    }

    public JsonObject getRequestParam() {
        JsonObject object = new JsonObject();
        // Request-specific values go in first; the common parameters are added to the same object
        // afterwards.
        putParams(object);
        return addCommonParams(object);
    }

}
