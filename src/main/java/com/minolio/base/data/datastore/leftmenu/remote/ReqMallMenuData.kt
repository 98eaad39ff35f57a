/*
 * Builds the Retrofit call for a login-required POST to the front domain's mlnb endpoint,
 * returning MallMenuData inside the front common wrapper. Unlike the history requests, the body is
 * assembled here: siteNo and advertYn are copied from requestParams, and the result then goes
 * through addCommonParam.
 */
package com.minolio.base.data.datastore.leftmenu.remote

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.DataStoreRequest
import com.minolio.base.data.entity.common.GetFrontCommonData
import com.minolio.base.domain.entity.MallMenuData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.DispSiteUrlParser

class ReqMallMenuData: DataStoreRequest<ReqMallMenuData>() {

    companion object {
        const val PATH = "/api/mobile/mlnb"
    }

    override fun getReqHost(): String =
        DispSiteUrlParser.getInstance().frontDomain

    override fun getReqPath(): String =
        PATH

    override fun getFrontApiVersion(): Int =
        1

    override fun isLoginRequired(): Boolean =
        true

    override fun createCall(): Call<GetFrontCommonData<MallMenuData>> {
        val retrofit = getRetrofit(reqHost)
        val service = retrofit.service(Service::class.java)
        return service.call(getRequestParam())
    }

    fun getRequestParam() : JsonObject {
        var request = JsonObject()
        // When requestParams is null this block is skipped, so the body holds only what
        // addCommonParam adds to an empty object.
        requestParams?.run {
            request.addProperty("siteNo", this.getString("siteNo"))
            request.addProperty("advertYn", this.getString("advertYn"))
        }
        return addCommonParam(request)
    }

    interface Service {
        @POST(PATH)
        fun call(@Body requestBody: JsonObject?): Call<GetFrontCommonData<MallMenuData>>
    }
}
