/*
 * Posts only the common params to the given url on the apps domain; params handed to send never
 * reach the body. Error bodies are parsed as GetCommonData<LiveCommerceMultiDataList>, the type
 * the proxy records from the Service's return type.
 */
package com.minolio.base.data.datastore;

import com.google.gson.JsonObject;
import com.minolio.base.data.entity.LiveCommerceMultiDataList;
import com.minolio.base.data.entity.common.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import unnamed.DispSiteUrlParser;

/** Fetches the broadcasts of the multi live-commerce layer from the API url the float info names. */
public class ReqSsgLivecommerceMultiNoti extends DataStoreRequest<ReqSsgLivecommerceMultiNoti> {
    private final String url;

    public ReqSsgLivecommerceMultiNoti(String url) {
        this.url = url;
    }

    public interface Service {
        @POST
        Call<GetCommonData<LiveCommerceMultiDataList>> call(@Url String url, @Body JsonObject params);
    }

    @Override
    public Call createCall() {
        return buildRetrofit(getReqHost()).service(Service.class).call(url, addCommonParams(new JsonObject()));
    }

    @Override
    public String getReqHost() {
        return DispSiteUrlParser.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return url;
    }
}
