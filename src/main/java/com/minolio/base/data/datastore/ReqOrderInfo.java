/*
 * Fetches order details with a GET to the pay domain and parses the reply as
 * GetCommonData<OrderInfo>. The only query parameter is ordNo. It comes from a field, set through
 * setOrdNo or directly, rather than from the inherited params store.
 */
package com.minolio.base.data.datastore;

import androidx.collection.ArrayMap;

import com.minolio.base.data.entity.OrderInfo;
import com.minolio.base.data.entity.common.GetCommonData;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import unnamed.DispSiteUrlParser;

public class ReqOrderInfo extends DataStoreRequest {
    public String ordNo;

    @Override
    public Call createCall() {
        return buildRetrofit(getReqHost()).service(Service.class).call(buildQueryParams());
    }

    @Override
    public String getReqHost() {
        return DispSiteUrlParser.getInstance().getPayDomain();
    }

    @Override
    public String getReqPath() {
        return "/ordApi/ordInfo.ssg";
    }

    public interface Service {
        @GET("/ordApi/ordInfo.ssg")
        Call<GetCommonData<OrderInfo>> call(@QueryMap Map<String, String> params);
    }

    public void setOrdNo(String ordNo) {
        this.ordNo = ordNo;
    }

    /**
     * Returns a raw Map backed by an androidx ArrayMap that holds only ordNo.
     */
    public final Map buildQueryParams() {
        Map<String, String> queries = new ArrayMap();

        queries.put("ordNo", ordNo);
        return queries;
    }
}
