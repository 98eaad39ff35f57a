/*
 * Posts the tab's params, flat with the common params, to the apps domain's more-item path, read
 * as GetCommonData<SsgBabyMyBabyMoreItem>. The URL is host plus getReqPath, which is the only
 * place the path is set.
 */
package com.minolio.base.data.datastore.ssgbaby

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.DataStoreRequest
import com.minolio.base.data.entity.common.GetCommonData
import com.minolio.base.data.entity.ssgbaby.SsgBabyMyBabyMoreItem
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
import unnamed.DispSiteUrlParser

/** The next items of a child's tab (page, mbrCldrSeq and the tab's age, gender and kind params in the body). */
class ReqSsgMybabyMoreItem : DataStoreRequest<ReqSsgMybabyMoreItem>() {
    override fun getReqHost(): String = DispSiteUrlParser.getInstance().appsDomain

    override fun getReqPath(): String = "/api/ssgbaby/mybaby/moreItem.ssg"

    override fun isCredentialed(): Boolean = true

    override fun createCall(): Call<GetCommonData<SsgBabyMyBabyMoreItem>> =
        retrofit(reqHost).service(Service::class.java).call(reqHost + reqPath, defaultRequestBody())

    interface Service {
        @POST
        fun call(@Url url: String, @Body body: JsonObject?): Call<GetCommonData<SsgBabyMyBabyMoreItem>>
    }
}
