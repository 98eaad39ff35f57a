/*
 * Builds the Retrofit call for a login-required POST to the front domain's paginated history
 * endpoint. It sends the default request body and expects a front common wrapper around
 * HistoryPaginatedData rather than the plain item list that ReqHistoryList receives.
 */
package com.minolio.base.data.datastore.history

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.DataStoreRequest
import com.minolio.base.data.entity.common.GetFrontCommonData
import com.minolio.base.data.entity.history.HistoryPaginatedData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.DispSiteUrlParser

class ReqHistoryListPaginated: DataStoreRequest<ReqHistoryListPaginated>() {

    companion object {
        const val PATH = "/history/historyListPaginated"
    }

    override fun getReqHost(): String =
        DispSiteUrlParser.getInstance().frontDomain

    override fun getReqPath(): String =
        PATH

    override fun isLoginRequired(): Boolean =
        true

    override fun getFrontApiVersion(): Int =
        1

    override fun createCall() : Call<GetFrontCommonData<HistoryPaginatedData>>? {
        val service = getRetrofit(reqHost).service(Service::class.java)
        // This class adds no paging fields of its own; whatever defaultRequestBody returns is sent
        // as is.
        return service.call(defaultRequestBody())
    }

    interface Service {
        @POST(PATH)
        fun call(@Body requestBody: JsonObject?): Call<GetFrontCommonData<HistoryPaginatedData>>?
    }
}
