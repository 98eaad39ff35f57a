/*
 * Requests a deal component's options and freebies: a POST of the default request body to the apps
 * domain at PATH, answered as a GetCommonData that holds a DealItemOptionFrebieList.
 */
package com.minolio.feature.product.detail.data.datastore

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.DataStoreRequest
import com.minolio.base.data.entity.common.GetCommonData
import com.minolio.feature.product.detail.data.entity.deal.DealItemOptionFrebieList
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.DispSiteUrlParser

/** A deal component's units and freebies (param itemId, the component), for the deal boxes. */
class ReqDealCmptOption : DataStoreRequest<ReqDealCmptOption>() {
    override fun createCall(): Call<GetCommonData<DealItemOptionFrebieList>> =
        retrofit(reqHost).service(Service::class.java).call(defaultRequestBody())

    override fun getReqHost(): String = DispSiteUrlParser.getInstance().appsDomain

    override fun getReqPath(): String = PATH

    interface Service {
        @POST(PATH)
        fun call(@Body body: JsonObject): Call<GetCommonData<DealItemOptionFrebieList>>
    }

    companion object {
        /**
         * PATH is a const because the POST annotation needs a compile-time constant; the same
         * value feeds getReqPath, so the two never differ.
         */
        const val PATH = "/api/item/deal/cmptOption/datas.ssg"
    }
}
