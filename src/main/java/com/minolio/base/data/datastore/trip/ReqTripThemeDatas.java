/*
 * Requests pages of trip theme cornr data from the apps domain. createCall binds Service on a
 * Retrofit instance and posts the getRequestParam body. The reply is typed as GetCommonData of
 * AreaCornrList.
 */
package com.minolio.base.data.datastore.trip;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.DataStoreRequest;
import com.minolio.base.data.entity.common.GetCommonData;
import com.minolio.base.data.entity.trip.AreaCornrList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.DispSiteUrlParser;

public class ReqTripThemeDatas extends DataStoreRequest {
    @Override
    public Call createCall() {
        // Reads the apps domain directly instead of calling getReqHost, so overriding getReqHost
        // alone would not change where this request goes.
        return createRetrofit(DispSiteUrlParser.getInstance().getAppsDomain()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return DispSiteUrlParser.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/trip/theme/datas.ssg";
    }

    public final JsonObject getRequestParam() {
        JsonObject param = new JsonObject();
        // Every key, paging included, is added unconditionally, so callers supply cornrId,
        // cornrSetId, page and pageSize on each request.
        param.addProperty("siteNo", params.getString("siteNo")); // 사이트번호
        param.addProperty("cornrId", params.getString("cornrId")); // 코너아이디
        param.addProperty("cornrSetId", params.getString("cornrSetId")); // 코너셋아이디
        param.addProperty("page", params.getString("page")); // 현재페이지
        param.addProperty("pageSize", params.getString("pageSize")); // PageSize
        return wrapParams(param);
    }

    public interface Service {
        /**
         * Keep in step with getReqPath, which returns the same path.
         */
        @POST("/api/trip/theme/datas.ssg")
        Call<GetCommonData<AreaCornrList>> call(@Body JsonObject params);
    }
}
