/*
 * Posts to the logout path on the talk domain with no body, only the header map that RequestHeader
 * builds with the activation token. The reply is read as SsgTalkResult. It is sent like any other
 * DataStoreRequest, so the interceptor still adds the WebView cookies.
 */
package com.minolio.base.data.datastore.ssgtalk;

import com.minolio.base.data.datastore.DataStoreRequest;
import com.minolio.base.data.entity.result.SsgTalkResult;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

import unnamed.DispSiteUrlParser;
import unnamed.RequestHeader;

/** Signs the member's chat account out on the talk domain (with the activation token). */
public class ReqTalkAccountLogout extends DataStoreRequest {

    public interface Service {
        @POST
        retrofit2.Call<SsgTalkResult> call(@Url String path, @HeaderMap Map<String, String> headers);
    }

    @Override
    public Call createCall() {
        // The relative @Url path resolves against the talk domain the Api was built for.
        return getApiClient(getReqHost()).service(Service.class).call(getReqPath(), new RequestHeader.Builder().addActivationToken().build());
    }

    @Override
    public String getReqHost() {
        return DispSiteUrlParser.getInstance().getTalkDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/account/logout";
    }
}
