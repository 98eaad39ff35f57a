/*
 * Fetches the data for the popup shown after login with a POST to the apps domain. The body has no
 * request-specific fields: getRequestParam sends only the common parameters, and createCall hands
 * that body to the Retrofit Service.
 */
package com.minolio.base.data.datastore.login;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.DataStoreRequest;
import com.minolio.base.data.entity.LoginTargetPopup;
import com.minolio.base.data.entity.common.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.DispSiteUrlParser;

/**
 * 로그인 결과 팝업을 표시하기 위한 요청
 */
public class ReqLoginTargetPopup extends DataStoreRequest {
    public interface Service {
        @POST("/api/comm/capapopup/datas")
        Call<GetCommonData<LoginTargetPopup>> call(@Body JsonObject args);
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
        return "/api/comm/capapopup/datas";
    }

    public JsonObject getRequestParam() {
        // Starts from an empty object, so only the common parameters are sent.
        return addCommonParams(new JsonObject());
    }
}
