/*
 * Fetches a reservation count with a JSON POST to the apps domain's trip path. setSuccessSetting
 * stores the count in DeliveryInfo beside the delivery count. The body carries only common params,
 * and the reply is GetMyTripReservationCountData, not wrapped in GetCommonData.
 */
package com.minolio.base.data.datastore;

import com.google.gson.JsonObject;
import com.minolio.base.data.entity.GetMyTripReservationCountData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.DeliveryInfo;
import unnamed.DispSiteUrlParser;

public class ReqTripReservationCount extends DataStoreRequest {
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
        return "/api/trip/myssg/tripRsvtCnt.ssg";
    }

    public final JsonObject getRequestParam() {
        return addCommonParams(new JsonObject());
    }

    public interface Service {
        @POST("/api/trip/myssg/tripRsvtCnt.ssg")
        Call<GetMyTripReservationCountData> call(@Body JsonObject params);
    }

    /**
     * Parses the count the same way ReqDeliveryCount does. "2" stores 2, while null, non-numeric
     * or out-of-range text throws NumberFormatException, which is caught, and 0 is stored. Nothing
     * is stored when resultBody or its data is null.
     */
    public static void setSuccessSetting(GetMyTripReservationCountData resultBody) {
        if (resultBody != null && resultBody.getData() != null) {
            int tripReservationCnt = 0;
            try{
                tripReservationCnt = Integer.parseInt(resultBody.getData().getRsvtCnt());
            }catch (Exception e){
                e.printStackTrace();
            }

            DeliveryInfo.setTripReservationCnt(tripReservationCnt);
        }
    }
}
