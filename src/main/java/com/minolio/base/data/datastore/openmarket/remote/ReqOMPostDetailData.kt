/*
 * Builds the Retrofit call for a POST to the apps domain's post unit endpoint, expecting
 * PostUnitDataRoot in the GetCommonData wrapper. The body comes from the base class's
 * postRequestBody with false as its argument rather than from defaultRequestBody, and the base
 * class decides what that flag changes.
 */
package com.minolio.base.data.datastore.openmarket.remote

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.DataStoreRequest
import com.minolio.base.data.entity.common.GetCommonData
import com.minolio.base.data.entity.openmarket.PostUnitDataRoot
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.DispSiteUrlParser

class ReqOMPostDetailData: DataStoreRequest<ReqOMPostDetailData>() {

    companion object {
        const val PATH = "/api/postunit/postUnit.ssg"
    }

    override fun getReqHost(): String =
        DispSiteUrlParser.getInstance().appsDomain

    override fun getReqPath(): String =
        PATH

    override fun createCall(): Call<GetCommonData<PostUnitDataRoot>> {
        var retrofit = getRetrofit(reqHost)
        var service  = retrofit.service(Service::class.java)
        return service.call(postRequestBody(false))
    }
    interface Service {
        @POST(PATH)
        fun call(@Body requestBody: JsonObject?): Call<GetCommonData<PostUnitDataRoot>>
    }
}
