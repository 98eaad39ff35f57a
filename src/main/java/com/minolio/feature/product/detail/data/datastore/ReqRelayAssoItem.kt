/*
 * Requests the items related to an item, posting the default request body to the apps domain at
 * PATH and reading a GetCommonData that holds a RelayAssoItem.
 */
package com.minolio.feature.product.detail.data.datastore

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.DataStoreRequest
import com.minolio.base.data.entity.common.GetCommonData
import com.minolio.feature.product.detail.data.entity.cmm.relay.RelayAssoItem
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.DispSiteUrlParser

/** The items related to an item (itemId). */
class ReqRelayAssoItem : DataStoreRequest<ReqRelayAssoItem>() {
    override fun createCall(): Call<GetCommonData<RelayAssoItem>> =
        retrofit(reqHost).service(Service::class.java).call(defaultRequestBody())

    override fun getReqHost(): String = DispSiteUrlParser.getInstance().appsDomain

    override fun getReqPath(): String = PATH

    interface Service {
        @POST(PATH)
        fun call(@Body body: JsonObject): Call<GetCommonData<RelayAssoItem>>
    }

    companion object {
        /**
         * The POST annotation needs this compile-time constant, and getReqPath shares it, so both
         * name one path.
         */
        const val PATH = "/api/item/relayAssoItem/datas.ssg"
    }
}
