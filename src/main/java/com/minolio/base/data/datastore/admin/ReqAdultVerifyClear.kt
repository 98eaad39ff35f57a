/*
 * Posts a body holding only mbrId to PATH on the member domain. It leaves out the common params
 * and any params passed to send. The reply is read as AdultVerifyClearResult, so its result header
 * decides success.
 */
package com.minolio.base.data.datastore.admin

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.DataStoreRequest
import com.minolio.base.data.entity.result.AdultVerifyClearResult
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.DispSiteUrlParser

/** Clears the adult verification of the member mbrId (a test server's admin call). */
class ReqAdultVerifyClear(private val mbrId: String) : DataStoreRequest<ReqAdultVerifyClear>() {
    override fun getReqHost(): String = DispSiteUrlParser.getInstance().memberDomain

    override fun getReqPath(): String = PATH

    override fun createCall(): Call<*> =
        retrofitFor(reqHost).service(Service::class.java).call(JsonObject().apply { addProperty("mbrId", mbrId) })

    interface Service {
        @POST(PATH)
        fun call(@Body body: JsonObject): Call<AdultVerifyClearResult>
    }

    companion object {
        private const val PATH = "/api/member/adult/clear"
    }
}
