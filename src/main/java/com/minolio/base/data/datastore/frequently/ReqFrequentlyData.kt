/*
 * Sends a POST to /frequent-purchase/data.ssg on the front domain and reads the reply as
 * GetFrontCommonData wrapping FrequentlyDataDiData. createCall takes the host from getReqHost and
 * posts the inherited buildBody() result, and the remaining overrides give the base class its
 * version and flags.
 */
package com.minolio.base.data.datastore.frequently

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.DataStoreRequest
import com.minolio.base.data.entity.common.GetFrontCommonData
import com.minolio.base.data.entity.frequently.FrequentlyDataDiData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.DispSiteUrlParser

class ReqFrequentlyData : DataStoreRequest<ReqFrequentlyData>() {

    /**
     * The return type narrows the base Call<*> to the exact response type, so a caller holding
     * this class gets a typed Call without casting.
     */
    override fun createCall(): Call<GetFrontCommonData<FrequentlyDataDiData?>?>? {
        return retrofit(reqHost).service(Service::class.java).call(buildBody())
    }

    override fun getFrontApiVersion(): Int {
        return 1
    }

    override fun getReqHost(): String {
        return DispSiteUrlParser.getInstance().frontDomain
    }

    override fun getReqPath(): String {
        return "/frequent-purchase/data.ssg"
    }

    override fun isFrontDomain(): Boolean {
        return true
    }

    override fun isSecure(): Boolean {
        return false
    }

    /**
     * Retrofit uses this path, not getReqPath, so both must change together.
     */
    interface Service {
        @POST("/frequent-purchase/data.ssg")
        fun call(@Body body: JsonObject?): Call<GetFrontCommonData<FrequentlyDataDiData?>?>?
    }

    companion object {
    }
}
