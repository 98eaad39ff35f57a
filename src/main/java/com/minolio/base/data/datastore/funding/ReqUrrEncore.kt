/*
 * Sends a POST to /api/urr/saveItemFundRereq.ssg on the apps domain, with getRequestBody as the
 * JSON body, and returns a Call that parses the reply as Result. createCall builds a fresh
 * Retrofit service from getApiClient every time it runs.
 */
package com.minolio.base.data.datastore.funding

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.DataStoreRequest
import com.minolio.base.data.entity.result.Result
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.DispSiteUrlParser

class ReqUrrEncore : DataStoreRequest<ReqUrrEncore>() {
    override fun getReqHost(): String = DispSiteUrlParser.getInstance().appsDomain

    override fun getReqPath(): String = "/api/urr/saveItemFundRereq.ssg"

    override fun createCall(): Call<Result> =
        getApiClient(getReqHost()).service(Service::class.java).call(getRequestBody())

    interface Service {
        // Retrofit posts to this annotated path rather than to getReqPath, so the two strings must
        // be changed together.
        @POST("/api/urr/saveItemFundRereq.ssg")
        fun call(@Body body: JsonObject?): Call<Result>
    }

    companion object

}
