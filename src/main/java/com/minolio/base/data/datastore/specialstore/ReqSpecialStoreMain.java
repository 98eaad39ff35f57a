/*
 * Posts the special store params nested under "params", beside the common params, to the special
 * store main path on the apps domain. The reply is read as GetCommonData<SpecialStoreMain>. The
 * Service annotation and getReqPath spell the path separately, so they must be kept equal.
 */
package com.minolio.base.data.datastore.specialstore;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.DataStoreRequest;
import com.minolio.base.data.entity.common.GetCommonData;
import com.minolio.base.data.entity.specialstore.SpecialStoreMain;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import unnamed.DispSiteUrlParser;

/** Asks for the main page of a special store (spcshopId): its options, menus, corners and the first category of popular items. */
public class ReqSpecialStoreMain extends DataStoreRequest<ReqSpecialStoreMain> {
    public interface Service {
        @POST("/api/specialStore/main.ssg")
        Call<GetCommonData<SpecialStoreMain>> call(@Body JsonObject body);
    }

    @Override
    public Call<?> createCall() {
        return getRetrofit(getReqHost()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return DispSiteUrlParser.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/specialStore/main.ssg";
    }

    /** The body: the parameters under "params", with the common ones. */
    public JsonObject getRequestParam() {
        // Example: params spcshopId "S" give
        // {"params":{"spcshopId":"S"},"siteNo":...,"deviceId":...,"osCd":"20","appVer":...}.
        return postRequestBody(true);
    }
}
