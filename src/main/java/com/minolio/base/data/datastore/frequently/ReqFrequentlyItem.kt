/*
 * Sends a POST to /frequent-purchase/items.ssg on the front domain and reads the reply as
 * GetFrontCommonData wrapping FrequentlyItemDiData. createCall uses the host from getReqHost and
 * posts the inherited buildBody() result, and the other overrides give the base class its version
 * and flags.
 */
package com.minolio.base.data.datastore.frequently

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.DataStoreRequest
import com.minolio.base.data.entity.common.GetFrontCommonData
import com.minolio.base.data.entity.frequently.FrequentlyItemDiData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.DispSiteUrlParser

class ReqFrequentlyItem : DataStoreRequest<ReqFrequentlyItem>() {

    /**
     * The return type narrows the base Call<*> to the concrete response type, so callers of this
     * class need no cast to read FrequentlyItemDiData.
     */
    override fun createCall(): Call<GetFrontCommonData<FrequentlyItemDiData?>?>? {
        return retrofit(reqHost).service(Service::class.java).call(buildBody())
    }

    override fun getFrontApiVersion(): Int {
        return 1
    }

    override fun getReqHost(): String {
        return DispSiteUrlParser.getInstance().frontDomain
    }

    override fun getReqPath(): String {
        return "/frequent-purchase/items.ssg"
    }

    override fun isFrontDomain(): Boolean {
        return true
    }

    override fun isSecure(): Boolean {
        return false
    }

    /**
     * The path in this annotation is what gets requested, so keep it equal to getReqPath.
     */
    interface Service {
        @POST("/frequent-purchase/items.ssg")
        fun call(@Body body: JsonObject?): Call<GetFrontCommonData<FrequentlyItemDiData?>?>?
    }

    companion object {
    }
}
