/*
 * Posts to /getFidoStat on the fidoDomain host and reads a FidoApiResult. Unlike the other FIDO
 * requests, it has no caller-set payload: the body is whatever the inherited addCommonParam(null)
 * returns, built anew each time createCall runs.
 */
package com.minolio.base.data.datastore.fido

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.DataStoreRequest
import com.minolio.base.data.entity.result.FidoApiResult
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.DispSiteUrlParser

class ReqFidoStat : DataStoreRequest<Any?>() {

    override fun createCall(): Call<*> {
        return retrofit(reqHost).service(Service::class.java).call(getRequestParam())
    }

    override fun getReqHost(): String {
        return DispSiteUrlParser.getInstance().fidoDomain
    }

    override fun getReqPath(): String {
        return "/getFidoStat"
    }

    fun getRequestParam(): JsonObject {
        return addCommonParam(null)
    }

    /**
     * The annotation path is the one actually requested, so keep it equal to getReqPath.
     */
    interface Service {
        @POST("/getFidoStat")
        fun call(@Body body: JsonObject): Call<FidoApiResult?>
    }

    companion object {
    }
}
