/*
 * Posts the JSON text held in uafResponse to /registration on the fidoDomain host and reads the
 * reply as FidoApiResult. The caller fills uafResponse first, and createCall then turns it into
 * the request body.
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

class ReqFidoRegistration : DataStoreRequest<Any?>() {

    override fun createCall(): Call<*> {
        return retrofit(reqHost).service(Service::class.java).call(getRequestParam())
    }

    override fun getReqHost(): String {
        return DispSiteUrlParser.getInstance().fidoDomain
    }

    override fun getReqPath(): String {
        return "/registration"
    }

    var uafResponse: String? = null
    /**
     * The text is re-parsed on each call and sent unchanged, with nothing merged in. Malformed
     * JSON makes Gson throw before any request is built.
     */
    fun getRequestParam(): JsonObject {
        val gson = Gson()
        return gson.fromJson(uafResponse, JsonObject::class.java)
    }

    interface Service {
        @POST("/registration")
        fun call(@Body body: JsonObject): Call<FidoApiResult?>
    }

    companion object {
    }
}
