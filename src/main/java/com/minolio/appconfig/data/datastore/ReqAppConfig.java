/*
 * Retrofit request that loads the app configuration as a GetConfig. The host is the static domain
 * from DispSiteUrlParser, and the path comes from ConfigPaths, read once when the request is
 * built.
 */
package com.minolio.appconfig.data.datastore;

import com.minolio.appconfig.data.entity.GetConfig;
import com.minolio.base.data.datastore.DataStoreRequest;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

import unnamed.ConfigPaths;
import unnamed.DispSiteUrlParser;

public class ReqAppConfig extends DataStoreRequest<ReqAppConfig> {
    public final String configPath = ConfigPaths.getConfigPath();

    public interface Service {
        @GET
        Call<GetConfig> call(@Url String path);
    }

    @Override
    public String getReqHost() {
        return DispSiteUrlParser.getInstance().getStaticDomain();
    }

    @Override
    public String getReqPath() {
        return configPath;
    }

    @Override
    public Call createCall() {
        // A bare @GET with @Url uses the path as the full relative URL, resolved against the
        // client built for the static host.
        return buildClient(getReqHost()).service(Service.class).call(getReqPath());
    }
}
