/*
 * Posts the params, flat with the common params, to the url given at construction, sent against
 * the apps domain. The reply is read as a plain Result, so its result header alone decides
 * success. Each instance always posts to the same address.
 */
package com.minolio.base.data.datastore;

import com.minolio.base.data.entity.result.Result;

import retrofit2.Call;
import unnamed.DispSiteUrlParser;

/** Turns a live broadcast's alarm on or off: a post to the broadcast's alarm address (its notiRegUrl). */
public class ReqSsgLiveNoti extends DataStoreRequest<ReqSsgLiveNoti> {
    private final String url;

    public ReqSsgLiveNoti(String url) {
        this.url = url;
    }

    @Override
    public String getReqHost() {
        return DispSiteUrlParser.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return url;
    }

    @Override
    public boolean isCredentialed() {
        return true;
    }

    @Override
    public Call<Result> createCall() {
        return retrofit(getReqHost()).service(ReqSsgLiveNoti$Service.class).call(url, defaultRequestBody());
    }
}
