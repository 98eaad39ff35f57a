/*
 * Sends a POST to /repurchase-best/items.ssg on the front domain and reads the reply as
 * GetFrontCommonData wrapping RepurchaseBestDiData. createCall uses the host from getReqHost and
 * posts the inherited buildBody() result, and the other overrides give the base class its version
 * and flags.
 */
package com.minolio.base.data.datastore.frequently

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.DataStoreRequest
import com.minolio.base.data.entity.common.GetFrontCommonData
import com.minolio.base.data.entity.frequently.RepurchaseBestDiData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.DispSiteUrlParser

class ReqRepurchaseBest : DataStoreRequest<ReqRepurchaseBest>() {

    /**
     * The return type narrows the base Call<*> to the concrete response type, so callers of this
     * class get RepurchaseBestDiData without a cast.
     */
    override fun createCall(): Call<GetFrontCommonData<RepurchaseBestDiData?>?>? {
        return retrofit(reqHost).service(Service::class.java).call(buildBody())
    }

    override fun getFrontApiVersion(): Int {
        return 1
    }

    override fun getReqHost(): String {
        return DispSiteUrlParser.getInstance().frontDomain
    }

    override fun getReqPath(): String {
        return "/repurchase-best/items.ssg"
    }

    override fun isFrontDomain(): Boolean {
        return true
    }

    override fun isSecure(): Boolean {
        return false
    }

    /**
     * Retrofit requests this annotation path, not getReqPath, so both strings must stay equal.
     */
    interface Service {
        @POST("/repurchase-best/items.ssg")
        fun call(@Body body: JsonObject?): Call<GetFrontCommonData<RepurchaseBestDiData?>?>?
    }

    companion object
}
