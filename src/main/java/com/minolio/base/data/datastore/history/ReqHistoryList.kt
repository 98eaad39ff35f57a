/*
 * Builds the Retrofit call for a login-required POST to the front domain's history list endpoint,
 * sending the default request body and expecting a front common wrapper around a list of history
 * items. It matches the delete request except for the path.
 */
package com.minolio.base.data.datastore.history

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.DataStoreRequest
import com.minolio.base.data.entity.common.GetFrontCommonData
import com.minolio.base.data.entity.history.HistoryItem
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.DispSiteUrlParser

class ReqHistoryList: DataStoreRequest<ReqHistoryList>() {

    companion object {
        const val PATH = "/history/historyList"
    }

    override fun getReqHost(): String =
        DispSiteUrlParser.getInstance().frontDomain

    override fun getReqPath(): String =
        PATH

    override fun isLoginRequired(): Boolean =
        true

    override fun getFrontApiVersion(): Int =
        1

    override fun createCall() : Call<GetFrontCommonData<ArrayList<HistoryItem>>>? {
        val service = getRetrofit(reqHost).service(Service::class.java)
        // Nothing in this class adds fields to the body, so the request carries defaultRequestBody
        // unchanged.
        return service.call(defaultRequestBody())
    }

    interface Service {
        @POST(PATH)
        fun call(@Body requestBody: JsonObject?): Call<GetFrontCommonData<ArrayList<HistoryItem>>>?
    }
}
