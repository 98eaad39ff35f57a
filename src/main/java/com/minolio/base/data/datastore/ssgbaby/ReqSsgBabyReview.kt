/*
 * Posts the params, flat with the common params, to the apps domain's review path, read as
 * GetCommonData<SsgBabyReview>. The full URL is built from getReqHost and getReqPath, so
 * getReqPath is the only place the path is set.
 */
package com.minolio.base.data.datastore.ssgbaby

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.DataStoreRequest
import com.minolio.base.data.entity.common.GetCommonData
import com.minolio.base.data.entity.ssgbaby.SsgBabyReview
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
import unnamed.DispSiteUrlParser

/** A page of the baby reviews (page, query, checkFilter, dispCtgIds, recomAttr in the body). */
class ReqSsgBabyReview : DataStoreRequest<ReqSsgBabyReview>() {
    override fun getReqHost(): String = DispSiteUrlParser.getInstance().appsDomain

    override fun getReqPath(): String = "/api/ssgbaby/review/datas.ssg"

    override fun createCall(): Call<GetCommonData<SsgBabyReview>> =
        retrofit(reqHost).service(Service::class.java).call(reqHost + reqPath, defaultRequestBody())

    interface Service {
        @POST
        fun call(@Url url: String, @Body body: JsonObject?): Call<GetCommonData<SsgBabyReview>>
    }
}
