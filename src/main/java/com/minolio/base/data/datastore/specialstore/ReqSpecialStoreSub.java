/*
 * Posts the category page params nested under "params", beside the common params, to the special
 * store sub path on the apps domain. The reply is read as GetCommonData<SpecialStoreSub>. The
 * Service annotation and getReqPath spell the path separately and must match.
 */
package com.minolio.base.data.datastore.specialstore;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.DataStoreRequest;
import com.minolio.base.data.entity.common.GetCommonData;
import com.minolio.base.data.entity.specialstore.SpecialStoreSub;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import unnamed.DispSiteUrlParser;

/** Asks for a category page of a special store (spcshopId, dispCtgId): its options, categories and products by sort and page. */
public class ReqSpecialStoreSub extends DataStoreRequest<ReqSpecialStoreSub> {
    public interface Service {
        @POST("/api/specialStore/sub.ssg")
        Call<GetCommonData<SpecialStoreSub>> call(@Body JsonObject body);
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
        return "/api/specialStore/sub.ssg";
    }

    /** The body: the parameters under "params", with the common ones. */
    public JsonObject getRequestParam() {
        // Example: spcshopId "S" and dispCtgId "C" give
        // {"params":{"spcshopId":"S","dispCtgId":"C"},"siteNo":...,"osCd":"20",...}.
        return postRequestBody(true);
    }
}
