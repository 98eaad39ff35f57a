/*
 * Builds, but does not send, a Retrofit GET call that fetches ActivationTermsOfUseData from the
 * talk domain. createCall passes getReqHost to getApiClient and getReqPath as the @Url argument,
 * and builds a new header map from RequestHeader.Builder with addActivationToken on every call.
 */
package com.minolio.base.data.datastore.ssgtalk;

import com.minolio.base.data.datastore.DataStoreRequest;
import com.minolio.base.data.entity.ssgtalk.ActivationTermsOfUseData;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Url;

import unnamed.RequestHeader;
import unnamed.DispSiteUrlParser;

public class ReqTalkActivationTermsOfUse extends DataStoreRequest {

    public interface Service {
        @GET
        retrofit2.Call<ActivationTermsOfUseData> call(@Url String path, @HeaderMap Map<String, String> headers);
    }

    @Override
    public Call createCall() {
        return getApiClient(getReqHost()).service(Service.class).call(getReqPath(), new RequestHeader.Builder().addActivationToken().build());
    }

    @Override
    public String getReqHost() {
        return DispSiteUrlParser.getInstance().getTalkDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/activation/terms-of-use";
    }
}
