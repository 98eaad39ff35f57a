/*
 * Posts the JSON text held in uafResponse to /authentication on the fidoDomain host and reads the
 * reply as FidoApiResult. The caller must set uafResponse before createCall runs, because the body
 * is parsed from it at that moment.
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

class ReqFidoAuthentication : DataStoreRequest<Any?>() {

    override fun createCall(): Call<*> {
        return retrofit(reqHost).service(Service::class.java).call(getRequestParam())
    }

    override fun getReqHost(): String {
        return DispSiteUrlParser.getInstance().fidoDomain
    }

    override fun getReqPath(): String {
        return "/authentication"
    }

    var uafResponse: String? = null

    /**
     * A new Gson parses the text on every call, and malformed text makes it throw
     * JsonSyntaxException. No common parameters are added here, unlike in ReqFidoStat.
     */
    fun getRequestParam(): JsonObject {
        val gson = Gson()
        return gson.fromJson(uafResponse, JsonObject::class.java)
    }


    interface Service {
        @POST("/authentication")
        fun call(@Body body: JsonObject): Call<FidoApiResult?>
    }


    companion object {
    }
}
