/*
 * Builds a credentialed GET request to the front domain for pickup stores. The constructor's
 * siteNo fills the {siteNo} path segment, and itemId is sent as the only query parameter.
 * createCall hands both values to the Retrofit Service, whose response is GetFrontCommonData
 * wrapping StorePickStore.
 */
package com.minolio.base.data.datastore.pdunit

import androidx.collection.ArrayMap
import com.minolio.base.data.datastore.DataStoreRequest
import com.minolio.base.data.entity.common.GetFrontCommonData
import com.minolio.base.data.entity.common.pdunit.StorePickStore
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap
import unnamed.DispSiteUrlParser

class ReqStorePickStoreList(val siteNo: String, val itemId: String) :
    DataStoreRequest<ReqStorePickStoreList>() {

    override fun isCredentialed(): Boolean {
        return true
    }

    override fun getReqHost(): String {
        return DispSiteUrlParser.getInstance().frontDomain
    }

    override fun getReqPath(): String {
        return PATH
    }

    override fun getFrontApiVersion(): Int {
        return 1
    }

    fun getQueryParams(): Map<String, String> {
        // A new map is built on every call, so edits to a returned map never reach later calls.
        val queries: MutableMap<String, String> = ArrayMap()
        queries["itemId"] = itemId
        return queries
    }

    /**
     * This request declares itself not retryable, unlike requests that leave this method to the
     * base class.
     */
    override fun isRetryable(): Boolean {
        return false
    }

    override fun createCall(): Call<*> {
        // For example, siteNo "6005" and itemId "1000" produce /pickup/salestr/6005?itemId=1000.
        return retrofitFor(reqHost).service(Service::class.java).call(
            siteNo,
            getQueryParams()
        )
    }

    interface Service {
        @GET(PATH)
        fun call(
            @Path("siteNo") siteNo: String,
            @QueryMap queries: Map<String, String>
        ): Call<GetFrontCommonData<StorePickStore>>
    }

    companion object {
        private const val PATH = "/pickup/salestr/{siteNo}"
    }
}
