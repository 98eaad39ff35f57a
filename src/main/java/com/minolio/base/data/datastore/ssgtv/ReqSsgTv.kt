/*
 * One class serves every TV page request: the caller picks a path from the companion constants,
 * and createCall POSTs the default request body to the apps domain plus that path, parsing every
 * reply into the shared GetCommonData<SsgTvDiData> envelope.
 */
package com.minolio.base.data.datastore.ssgtv

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.DataStoreRequest
import com.minolio.base.data.entity.common.GetCommonData
import com.minolio.base.data.entity.ssgtv.SsgTvDiData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
import unnamed.DispSiteUrlParser

/** A request of the TV page to one of its paths (PATH_MAIN, ...), its params in the body. */
class ReqSsgTv(private val path: String) : DataStoreRequest<ReqSsgTv>() {
    override fun getReqHost(): String = DispSiteUrlParser.getInstance().appsDomain

    override fun getReqPath(): String = path

    override fun isCredentialed(): Boolean = true

    override fun createCall(): Call<GetCommonData<SsgTvDiData>> =
        retrofit(reqHost).service(Service::class.java).call(reqHost + path, defaultRequestBody())

    interface Service {
        @POST
        fun call(@Url url: String, @Body body: JsonObject?): Call<GetCommonData<SsgTvDiData>>
    }

    companion object {
        const val PATH_MAIN = "/api/ssgtv/main.ssg"
        const val PATH_VIDEOS = "/api/ssgtv/videos.ssg"
        const val PATH_LIVE = "/api/ssgtv/live.ssg"
        const val PATH_PUSH_LIST = "/api/ssgtv/pushList.ssg"
        const val PATH_CAMPAIGN = "/api/ssgtv/campaignBanner.ssg"
    }
}
