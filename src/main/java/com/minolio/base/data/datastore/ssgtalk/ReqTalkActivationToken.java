/*
 * Builds a Retrofit GET call that fetches ActivationTokenData from the talk domain. It uses the
 * same host-and-path pattern as the terms-of-use request. Its header map comes from
 * RequestHeader.Builder with addFS0CookieToWebAuthorization rather than addActivationToken.
 */
package com.minolio.base.data.datastore.ssgtalk;

import com.minolio.base.data.datastore.DataStoreRequest;
import com.minolio.base.data.entity.ssgtalk.ActivationTokenData;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Url;

import unnamed.RequestHeader;
import unnamed.DispSiteUrlParser;

public class ReqTalkActivationToken extends DataStoreRequest {

    public interface Service {
        @GET
        retrofit2.Call<ActivationTokenData> call(@Url String path, @HeaderMap Map<String, String> headers);
    }

    @Override
    public Call createCall() {
        // The returned Call is lazy: no request is sent until the caller executes or enqueues it.
        return getApiClient(getReqHost()).service(Service.class).call(getReqPath(), new RequestHeader.Builder().addFS0CookieToWebAuthorization().build());
    }

    @Override
    public String getReqHost() {
        return DispSiteUrlParser.getInstance().getTalkDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/activation/token";
    }
}
