/*
 * Builds an error report and sends it as a JSON POST to the apps domain, parsing the reply as
 * GetCommonData<Result>. createCall asks getReqHost for the host, gets a Retrofit proxy of Service
 * from buildRetrofit, and hands it the body from getRequestParam. The body copies its fields out
 * of the inherited params store, so the caller must fill params before createCall runs.
 */
package com.minolio.base.data.datastore;

import com.google.gson.JsonObject;
import com.minolio.base.data.entity.common.GetCommonData;
import com.minolio.base.data.entity.result.Result;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.DispSiteUrlParser;

public class ReqAppErrorReport extends DataStoreRequest {
    @Override
    public Call createCall() {
        // Retrofit only creates the Call here; nothing is sent until the caller executes or
        // enqueues it.
        return buildRetrofit(getReqHost()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return DispSiteUrlParser.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        // Retrofit requests the path in Service's @POST annotation, and this string matches it, so
        // keep the two identical when changing either.
        return "/api/eventreport/sendReport.ssg";
    }

    public interface Service {
        @POST("/api/eventreport/sendReport.ssg")
        Call<GetCommonData<Result>> call(@Body JsonObject params);
    }

    /**
     * Copies 21 keys from params into the body under the same names, so params' "osVer" becomes
     * the body field osVer; no key is checked or skipped here.
     */
    public JsonObject getRequestParam() {
        // This local JsonObject shadows the inherited params field, which is why every read below
        // goes through this.params.
        JsonObject params = new JsonObject();

        params.addProperty("errSvcTypeCd", this.params.getString("errSvcTypeCd"));
        params.addProperty("errSvcTypeDtlCd", this.params.getString("errSvcTypeDtlCd"));
        params.addProperty("divcDivCd", this.params.getString("divcDivCd"));
        params.addProperty("siteNo", this.params.getString("siteNo"));
        params.addProperty("bfAppErrUrl", this.params.getString("bfAppErrUrl"));
        params.addProperty("apiDemndPrmtVal", this.params.getString("apiDemndPrmtVal"));
        params.addProperty("apiDemndRstVal", this.params.getString("apiDemndRstVal"));
        params.addProperty("cookieVal", this.params.getString("cookieVal"));
        params.addProperty("errptCntt", this.params.getString("errptCntt"));
        params.addProperty("captImgUrl", this.params.getString("captImgUrl"));
        params.addProperty("osNm", this.params.getString("osNm"));
        params.addProperty("osVer", this.params.getString("osVer"));
        params.addProperty("mobilAppNo", this.params.getString("mobilAppNo"));
        params.addProperty("mobilAppVer", this.params.getString("mobilAppVer"));
        params.addProperty("buildVer", this.params.getString("buildVer"));
        params.addProperty("wirlCmncWayNm", this.params.getString("wirlCmncWayNm"));
        params.addProperty("divcMdlNm", this.params.getString("divcMdlNm"));
        params.addProperty("stacCnt", this.params.getString("stacCnt"));
        params.addProperty("bfWebErrUrl", this.params.getString("bfWebErrUrl"));
        params.addProperty("trckCntt", this.params.getString("trckCntt"));
        params.addProperty("isApp", this.params.getString("isApp"));

        return addCommonParams(params);
    }
}
