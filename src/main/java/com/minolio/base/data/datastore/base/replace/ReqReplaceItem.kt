/*
 * Sends a POST to /itemunit/replace-item on the front domain and reads the reply as
 * GetFrontCommonData holding a nullable Frequently. createCall builds the Retrofit service for the
 * host from getReqHost and posts the inherited buildBody() result, while the other overrides give
 * the base class its version and flags.
 */
package com.minolio.base.data.datastore.base.replace

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.DataStoreRequest
import com.minolio.base.data.entity.common.GetFrontCommonData
import com.minolio.base.data.entity.common.frequently.Frequently
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.DispSiteUrlParser

class ReqReplaceItem : DataStoreRequest<ReqReplaceItem>() {

    override fun createCall(): Call<*> {
        return retrofit(reqHost).service(Service::class.java).call(buildBody())
    }

    override fun getFrontApiVersion(): Int {
        return 1
    }

    override fun getReqHost(): String {
        return DispSiteUrlParser.getInstance().frontDomain
    }

    override fun getReqPath(): String {
        return "/itemunit/replace-item"
    }

    override fun isFrontDomain(): Boolean {
        return true
    }

    override fun isSecure(): Boolean {
        return false
    }

    interface Service {
        /**
         * Retrofit posts to this annotation path, not to getReqPath, so both strings must be
         * changed together.
         */
        @POST("/itemunit/replace-item")
        fun call(@Body body: JsonObject?): Call<GetFrontCommonData<Frequently?>?>
    }

    companion object {
    }
}
