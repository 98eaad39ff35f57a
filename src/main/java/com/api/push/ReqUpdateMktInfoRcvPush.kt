/*
 * Sends the member's optional event and information-receipt agreements as a JSON POST body.
 * Callers fill RequestParams through putReceiveAgreeYn and putInfoRcvMediaCd50 before the request
 * runs. requestParam then reads those entries back from mParameters, and createCall posts the
 * result.
 */
package com.api.push

import com.api.abcmm.GetOCommonData
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.RequestParams
import unnamed.SearchRequestSender
import unnamed.AppFlags

/**
 * 마케팅 / 정보 수신 동의 수정
 */
class ReqUpdateMktInfoRcvPush : SearchRequestSender<ReqUpdateMktInfoRcvPush>() {

    override fun getReqHost(): String =
        AppFlags.getInstance().apiSsgDomain

    override fun getReqPath(): String =
        PATH

    override fun createCall(): Call<GetOCommonData<Any>?> {
        return buildSsgNetApi(reqHost).service(Service::class.java).call(requestParam)
    }

    val requestParam: JsonObject
        get() {
            val data = JsonObject()
            data.addProperty("receiveEventAgreeYn", mParameters.getString("receiveEventAgreeYn"))

            // Only a JsonObject stored under this key is sent, wrapped in a one-element array. Any
            // other value, or none, leaves infoRcvAgreeRequests out of the body.
            val request = mParameters["infoRcvAgreeRequests"]

            if (request is JsonObject) {
                val requests = JsonArray()
                requests.add(request)
                data.add("infoRcvAgreeRequests", requests)
            }
            return data
        }

    interface Service {
        @POST(PATH)
        fun call(@Body body: JsonObject?): Call<GetOCommonData<Any>?>
    }

    companion object {
        private const val PATH = "/member/command/client/internal/v1/agree/info-receivers/optional"

        /**
         * Maps true to "Y" and false to "N", the form both agreement fields are sent in.
         */
        private fun getYn(isYn: Boolean): String = if (isYn) {
            "Y"
        } else {
            "N"
        }

        /**
         * 광고성 정보 수신여부
         */

        fun putInfoRcvMediaCd50(parameters: RequestParams, advertYn: Boolean) {
            val json = JsonObject()
            // Code "50" is the same code that ReqCheckMktInfoRcvPush.setSuccessSetting reads back
            // into pushAdEnable.
            json.addProperty("infoRcvMediaCd", "50")
            json.addProperty("agreeYn", getYn(advertYn))
            parameters.put("infoRcvAgreeRequests", json)
        }


        fun putReceiveAgreeYn(parameters: RequestParams, privateYn: Boolean) {
            parameters.put("receiveEventAgreeYn", getYn(privateYn))
        }

    }
}
