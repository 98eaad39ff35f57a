/*
 * Requests the full plan shop list with a POST to the apps domain. The class has no
 * getRequestParam of its own. Instead, createCall sends the body returned by the inherited
 * getParams of the typed DataStoreRequest base unchanged, through the Retrofit Service.
 */
package com.minolio.base.data.datastore.planshop;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.DataStoreRequest;
import com.minolio.base.data.entity.common.GetCommonData;
import com.minolio.base.data.entity.common.planshop.PlanShopList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.DispSiteUrlParser;

/**
 * 기획전 전체보기
 */
public class ReqPlanShopList extends DataStoreRequest<ReqPlanShopList> {
    public interface Service {
        @POST("/api/planshop/datas/collectionUI/planshopList.ssg")
        Call<GetCommonData<PlanShopList>> call(@Body JsonObject args);
    }

    @Override
    public Call createCall() {
        return getRetrofit(getReqHost()).service(Service.class).call(getParams());
    }

    @Override
    public String getReqHost() {
        return DispSiteUrlParser.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/planshop/datas/collectionUI/planshopList.ssg";
    }
}
