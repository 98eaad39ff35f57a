/*
 * Posts an option-info lookup to the front domain and parses the reply as
 * GetFrontCommonData<OptionInfoDiData>. The overrides give SearchRequestSender the host, path,
 * front API version 1 and front-API flag.
 */
package com.api.launch.option

import com.minolio.base.data.entity.common.GetFrontCommonData
import com.api.launch.option.data.OptionInfoDiData
import com.google.gson.JsonObject

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

import unnamed.DispSiteUrlParser
import unnamed.SearchRequestSender

/**
옵션정보 조회
*/
class ReqOptionInfo : SearchRequestSender<ReqOptionInfo>() {
    interface Service {
        /**
         * PATH feeds both this annotation and getReqPath, so the two cannot drift apart.
         */
        @POST(PATH)
        fun call(@Body body: JsonObject?): Call<GetFrontCommonData<OptionInfoDiData>>
    }

    override fun createCall(): Call<GetFrontCommonData<OptionInfoDiData>> {
        // Sends netJsonObject as the POST body to the reqHost host.
        return buildSsgNetApi(reqHost).service(Service::class.java).call(netJsonObject)
    }

    override fun getReqHost(): String {
        return DispSiteUrlParser.getInstance().frontDomain
    }

    override fun getFrontApiVersion(): Int {
        return 1
    }

    override fun getReqPath(): String {
        return PATH
    }

    override fun isFrontApi(): Boolean {
        return true
    }

    companion object {
        private const val PATH = "/mobile/option/info"
    }
}
