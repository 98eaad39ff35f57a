/*
 * Requests an item's market listing: the default request body is posted to the apps domain at
 * PATH, and the answer arrives as a GetCommonData wrapping a GetItemMarket.
 */
package com.minolio.feature.product.detail.data.datastore

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.DataStoreRequest
import com.minolio.base.data.entity.common.GetCommonData
import com.minolio.feature.product.detail.data.entity.cmm.itemmarket.GetItemMarket
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.DispSiteUrlParser

/** The item market of an item (itemId), sorted (sortCol, 04: low price first) and filtered (filterCol), page by page. */
class ReqItemMarket : DataStoreRequest<ReqItemMarket>() {
    override fun createCall(): Call<GetCommonData<GetItemMarket>> =
        retrofit(reqHost).service(Service::class.java).call(defaultRequestBody())

    override fun getReqHost(): String = DispSiteUrlParser.getInstance().appsDomain

    override fun getReqPath(): String = PATH

    interface Service {
        @POST(PATH)
        fun call(@Body body: JsonObject): Call<GetCommonData<GetItemMarket>>
    }

    companion object {
        /**
         * Declared const so the POST annotation can take it; getReqPath returns the same value, so
         * the declared and posted paths always match.
         */
        const val PATH = "/api/item/itemMarket/datas.ssg"
    }
}
