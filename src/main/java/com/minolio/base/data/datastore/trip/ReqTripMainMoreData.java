/*
 * Requests further pages of trip flight list data from the apps domain. One endpoint can be read
 * as either of two response types. The useThangFilter flag decides at createCall time whether
 * Retrofit binds ServiceThangFilter (GetCommonData of ThangItemUnit) or Service (GetCommonData of
 * TripMainItem). Both post the same getRequestParam body to the same path.
 */
package com.minolio.base.data.datastore.trip;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.DataStoreRequest;
import com.minolio.base.data.entity.common.GetCommonData;
import com.minolio.base.data.entity.trip.ThangItemUnit;
import com.minolio.base.data.entity.trip.TripMainItem;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.DispSiteUrlParser;

public class ReqTripMainMoreData extends DataStoreRequest {
    /**
     * Public and mutable, and read only in createCall, so a change made after construction still
     * switches the response type of the next call.
     */
    public boolean useThangFilter = false;

    /**
     * ServiceThangFilter 사용 여부
     */
    public ReqTripMainMoreData(boolean useThangFilter) {
        this.useThangFilter = useThangFilter;
    }

    @Override
    public Call createCall() {
        // The flag changes only the interface, and so the type the JSON is parsed into. Host, path
        // and body are the same in both branches.
        if (useThangFilter) {
            return createRetrofit(getReqHost()).service(ServiceThangFilter.class).call(getRequestParam());
        }
        return createRetrofit(getReqHost()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return DispSiteUrlParser.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/trip/flight/flightDatas.ssg";
    }

    public final JsonObject getRequestParam() {
        JsonObject param = new JsonObject();
        param.addProperty("siteNo", params.getString("siteNo")); // 사이트번호
        param.addProperty("typeId", params.getString("typeId")); // 타입 아이디
        // areaId, sortTypeCd and cornrId are optional and skipped when null or empty. page and
        // pageSize below are always added.
        if (!TextUtils.isEmpty(params.getString("areaId"))) // 지역아이디
            param.addProperty("areaId", params.getString("areaId"));
        if (!TextUtils.isEmpty(params.getString("sortTypeCd"))) // 정렬 코드
            param.addProperty("sortTypeCd", params.getString("sortTypeCd"));
        if (!TextUtils.isEmpty(params.getString("cornrId"))) // 코너아이디
            param.addProperty("cornrId", params.getString("cornrId"));
        param.addProperty("page", params.getString("page"));// 현재 페이지
        param.addProperty("pageSize", params.getString("pageSize")); // PageSize

        return wrapParams(param);
    }

    public interface Service {
        @POST("/api/trip/flight/flightDatas.ssg")
        Call<GetCommonData<TripMainItem>> call(@Body JsonObject params);
    }


    public interface ServiceThangFilter {
        @POST("/api/trip/flight/flightDatas.ssg")
        Call<GetCommonData<ThangItemUnit>> call(@Body JsonObject params);
    }
}
