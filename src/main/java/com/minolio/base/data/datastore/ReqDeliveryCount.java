/*
 * Asks the apps domain for a count with a JSON POST and, through setSuccessSetting, stores it as
 * an int in DeliveryInfo. The body carries cacheResetYn=Y plus common params. The reply is parsed
 * as GetMyDeliveryCountData, not wrapped in GetCommonData.
 */
package com.minolio.base.data.datastore;

import com.google.gson.JsonObject;
import com.minolio.base.data.entity.GetMyDeliveryCountData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.DeliveryInfo;
import unnamed.DispSiteUrlParser;

public class ReqDeliveryCount extends DataStoreRequest {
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
        return "/appApi/mbrProgOrdCnt.ssg";
    }

    public final JsonObject getRequestParam() {
        JsonObject params = new JsonObject();
        params.addProperty("cacheResetYn", "Y");

        return addCommonParams(params);
    }

    public interface Service {
        @POST("/appApi/mbrProgOrdCnt.ssg")
        Call<GetMyDeliveryCountData> call(@Body JsonObject params);
    }

    /**
     * The count arrives as text and is parsed here. "3" stores 3, while null, "", "abc" or a
     * number beyond int range throws NumberFormatException, which is caught, and 0 is stored.
     * Nothing is stored when resultBody or its data is null.
     */
    public static void setSuccessSetting(GetMyDeliveryCountData resultBody) {
        if (resultBody != null && resultBody.getData() != null) {
            int deliveryCnt = 0;
            try{
                deliveryCnt = Integer.parseInt(resultBody.getData().getMbrProgOrdCnt());
            }catch (Exception e){
                e.printStackTrace();
            }

            DeliveryInfo.setDeliveryCount(deliveryCnt);
        }
    }
}
