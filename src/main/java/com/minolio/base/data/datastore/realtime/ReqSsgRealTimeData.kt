/*
 * Posts the base request's JSON body to the real-time item search path on the apps domain. The
 * reply is read as GetCommonData wrapping RealTimeDiData.
 */
package com.minolio.base.data.datastore.realtime

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.DataStoreRequest
import com.minolio.base.data.entity.common.GetCommonData
import com.minolio.base.data.entity.realtime.RealTimeDiData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.DispSiteUrlParser

class ReqSsgRealTimeData : DataStoreRequest<ReqSsgRealTimeData>() {

    interface Service {
        @POST(PATH)
        fun call(@Body body: JsonObject?): Call<GetCommonData<RealTimeDiData>>

    }

    /**
     * Unlike the front-domain requests, this one overrides neither credentials nor API version, so
     * the base class settings apply.
     */
    override fun getReqHost(): String = DispSiteUrlParser.getInstance().appsDomain

    override fun getReqPath(): String = PATH

    override fun createCall(): Call<GetCommonData<RealTimeDiData>> {
        return retrofitFor(reqHost).service(Service::class.java).call(getNetJsonObject())
    }

    companion object {
        private const val PATH = "/api/search/rltimeItem/datas.ssg"

    }
}
