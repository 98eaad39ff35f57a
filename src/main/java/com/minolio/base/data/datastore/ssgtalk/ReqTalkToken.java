/*
 * createCall joins the two overrides: getReqHost picks the API client, getReqPath becomes the @Url
 * value, and the header map from RequestHeader.Builder goes out with a GET whose reply parses into
 * AccountTokenData.
 */
package com.minolio.base.data.datastore.ssgtalk;

import com.minolio.base.data.datastore.DataStoreRequest;
import com.minolio.base.data.entity.ssgtalk.AccountTokenData;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Url;

import unnamed.DispSiteUrlParser;
import unnamed.RequestHeader;

/** Asks the talk domain for the signed-in member's account token (member id, login id, token). */
public class ReqTalkToken extends DataStoreRequest {

    public interface Service {
        @GET
        retrofit2.Call<AccountTokenData> call(@Url String path, @HeaderMap Map<String, String> headers);
    }

    @Override
    public Call createCall() {
        // The path is relative, so Retrofit resolves it against the base URL of the client built
        // for the talk host.
        return getApiClient(getReqHost()).service(Service.class).call(getReqPath(), new RequestHeader.Builder().addFS0CookieToWebAuthorization().build());
    }

    @Override
    public String getReqHost() {
        return DispSiteUrlParser.getInstance().getTalkDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/account/token";
    }
}
