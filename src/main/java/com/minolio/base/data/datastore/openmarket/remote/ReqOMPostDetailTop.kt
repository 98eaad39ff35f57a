/*
 * Builds the Retrofit call for a POST to the apps domain's post detail endpoint, expecting
 * PostDetailRoot in the GetCommonData wrapper. It mirrors ReqOMPostDetailData, including the
 * postRequestBody(false) body, and differs only in path and response type.
 */
package com.minolio.base.data.datastore.openmarket.remote

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.DataStoreRequest
import com.minolio.base.data.entity.common.GetCommonData
import com.minolio.base.data.entity.openmarket.PostDetailRoot
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.DispSiteUrlParser

class ReqOMPostDetailTop: DataStoreRequest<ReqOMPostDetailTop>() {

    companion object {
        const val PATH = "/api/postunit/postDetail.ssg"
    }

    override fun getReqHost(): String =
        DispSiteUrlParser.getInstance().appsDomain

    override fun getReqPath(): String =
        PATH

    override fun createCall(): Call<GetCommonData<PostDetailRoot>> {
        var retrofit = getRetrofit(reqHost)
        var service  = retrofit.service(Service::class.java)
        return service.call(postRequestBody(false))
    }

    interface Service {
        @POST(PATH)
        fun call(@Body requestBody: JsonObject?): Call<GetCommonData<PostDetailRoot>>
    }
}
