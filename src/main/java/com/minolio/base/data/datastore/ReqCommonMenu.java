/*
 * Fetches the common menu with a JSON POST to the apps domain and stores a successful reply
 * through setSuccessSetting. getRequestParam nests the device fields under a regist object. The
 * response type GetCommonData<CommonMenu> is the same type setSuccessSetting accepts.
 */
package com.minolio.base.data.datastore;

import com.google.gson.JsonObject;
import com.minolio.base.data.entity.CommonMenu;
import com.minolio.base.data.entity.common.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppPreferences;
import unnamed.CommonMenuManager;
import unnamed.DispSiteUrlParser;

public class ReqCommonMenu extends DataStoreRequest {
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
        return "/api/comm/menu/datas.ssg";
    }

    public interface Service {
        @POST("/api/comm/menu/datas.ssg")
        Call<GetCommonData<CommonMenu>> call(@Body JsonObject params);
    }

    /**
     * The body before common params is {"regist": {"mbr_dvic_uniq_no": device id, "menuTestYn":
     * "Y"}}, with the device fields nested rather than top-level as in ReqCheckVersion.
     */
    public JsonObject getRequestParam() {
        JsonObject registParams = new JsonObject();
        registParams.addProperty("mbr_dvic_uniq_no", AppPreferences.getDeviceId());
        registParams.addProperty("menuTestYn", "Y");

        JsonObject params = new JsonObject();
        params.add("regist", registParams);

        return addCommonParams(params);
    }

    /**
     * Static, so a caller can apply a reply without holding this request. When getData() is null,
     * CommonMenuManager is not called at all.
     */
    public static void setSuccessSetting(GetCommonData<CommonMenu> resultBody) {
        if (resultBody.getData() != null) {
            CommonMenuManager.setCommonMenu(resultBody.getData());
        }
    }
}
