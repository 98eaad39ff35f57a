/*
 * Requests the product list for a brand's collection or broadcast tab with a POST to the apps
 * domain. getRequestParam starts from an empty JSON object and lets putParams copy the caller's
 * parameters into it. It then adds the common parameters, and createCall sends that body through
 * the Retrofit Service.
 */
package com.minolio.base.data.datastore.brand;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.DataStoreRequest;
import com.minolio.base.data.entity.category.CommBrandProductList;
import com.minolio.base.data.entity.common.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.DispSiteUrlParser;

/**
 * [공통/V2] 브랜드 컬렉션/방송 탭 상품 리스트
 */
public class ReqCommBrandProductList extends DataStoreRequest {
    public interface Service {
        @POST("/api/brandNew/comm/datas.ssg")
        Call<GetCommonData<CommBrandProductList>> call(@Body JsonObject args);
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
        return "/api/brandNew/comm/datas.ssg";
    }

    public JsonObject getRequestParam() {
        JsonObject object = new JsonObject();
        // Request-specific values go in first; the common parameters are added to the same object
        // afterwards.
        putParams(object);
        return addCommonParams(object);
    }
}
