/*
 * Posts the JSON text held in requestData to /request on the fidoDomain host and reads the reply
 * as FidoApiResult. The caller sets requestData, and createCall reads requestParam, which parses
 * that text into the body.
 */
package com.minolio.base.data.datastore.fido

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.minolio.base.data.datastore.DataStoreRequest
import com.minolio.base.data.entity.result.FidoApiResult
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.DispSiteUrlParser

class ReqFidoRequest : DataStoreRequest<Any?>() {
    override fun createCall(): Call<*> {
        return retrofit(reqHost).service(Service::class.java).call(requestParam)
    }

    override fun getReqHost(): String {
        return DispSiteUrlParser.getInstance().fidoDomain
    }

    override fun getReqPath(): String {
        return "/request"
    }

    var requestData: String? = null
    /**
     * A computed property with no backing field, so every access parses requestData again with a
     * new Gson. Later changes to requestData are therefore picked up, and malformed text throws.
     */
    val requestParam: JsonObject
        get() {
            val gson = Gson()
            return gson.fromJson(requestData, JsonObject::class.java)
        }

    interface Service {
        @POST("/request")
        fun call(@Body body: JsonObject): Call<FidoApiResult?>
    }

    companion object {

    }
}
