/*
 * Requests the MLNB menu: a POST of the default request body to the front domain at the mall menu
 * path, answered as a GetFrontCommonData that holds an MLNBDiData. It declares front API version
 * 1.
 */
package com.minolio.feature.mlnb.abcmm.data.datastore

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.DataStoreRequest
import com.minolio.base.data.datastore.leftmenu.remote.ReqMallMenuData
import com.minolio.base.data.entity.common.GetFrontCommonData
import com.minolio.feature.mlnb.abcmm.data.entity.MLNBDiData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.DispSiteUrlParser

/**
 * The MLNB menu of the request's site (the mall menu's path): its tabs, and the categories and
 * services of the tab named by "tabId" (the server's first tab when none is named).
 */
class ReqMlnbMenu : DataStoreRequest<ReqMlnbMenu>() {
    override fun getReqHost(): String = DispSiteUrlParser.getInstance().frontDomain

    override fun getReqPath(): String = ReqMallMenuData.PATH

    override fun getFrontApiVersion(): Int = 1

    override fun createCall(): Call<GetFrontCommonData<MLNBDiData>> =
        retrofit(reqHost).service(Service::class.java).call(defaultRequestBody())

    interface Service {
        // The annotation and getReqPath share one constant, so the posted path and the declared
        // request path cannot differ.
        @POST(ReqMallMenuData.PATH)
        fun call(@Body body: JsonObject?): Call<GetFrontCommonData<MLNBDiData>>
    }
}
