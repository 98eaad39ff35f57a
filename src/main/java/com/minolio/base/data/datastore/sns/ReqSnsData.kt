/*
 * Requests SNS share information with a POST to the front domain. getRequestParam builds the body
 * on each createCall from up to five optional params and then passes it through addCommonParam.
 */
package com.minolio.base.data.datastore.sns

import android.text.TextUtils
import com.google.gson.JsonObject
import com.minolio.base.data.datastore.DataStoreRequest
import com.minolio.base.data.entity.common.GetFrontCommonData
import com.minolio.base.data.entity.sns.SnsData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.DispSiteUrlParser

/**
 * SNS 공유 API
 */
class ReqSnsData : DataStoreRequest<ReqSnsData>() {
    override fun isCredentialed(): Boolean {
        return true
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

    /**
     * Share requests are marked non-retryable.
     */
    override fun isRetryable(): Boolean {
        return false
    }

    override fun createCall(): Call<*> {
        // getRequestParam() rebuilds the body from params every time a call is created.
        return retrofitFor(reqHost).service(Service::class.java).call(getRequestParam())
    }

    /**
     * Each of the five fields is copied only when it is non-empty. TextUtils.isEmpty treats null
     * and "" alike, so a missing param and an empty one both leave the key out. For example, title
     * "A" with an empty summary yields a body with only title, plus whatever addCommonParam adds.
     */
    fun getRequestParam(): JsonObject {
        val jsonObject = JsonObject()
        val title = params.getString("title")
        if (!TextUtils.isEmpty(title)) {
            jsonObject.addProperty("title", title)
        }
        val summary = params.getString("summary")
        if (!TextUtils.isEmpty(summary)) {
            jsonObject.addProperty("summary", summary)
        }
        val imgPath = params.getString("imgPath")
        if (!TextUtils.isEmpty(imgPath)) {
            jsonObject.addProperty("imgPath", imgPath)
        }
        val url = params.getString("url")
        if (!TextUtils.isEmpty(url)) {
            jsonObject.addProperty("url", url)
        }
        val siteNo = params.getString("siteNo")
        if (!TextUtils.isEmpty(siteNo)) {
            jsonObject.addProperty("siteNo", siteNo)
        }
        // The object returned by addCommonParam, not jsonObject as built above, is what createCall
        // sends.
        return addCommonParam(jsonObject)
    }

    interface Service {
        @POST(PATH)
        fun call(@Body body: JsonObject?): Call<GetFrontCommonData<SnsData>>
    }

    companion object {
        private const val PATH = "/sns/share/info"
    }
}
