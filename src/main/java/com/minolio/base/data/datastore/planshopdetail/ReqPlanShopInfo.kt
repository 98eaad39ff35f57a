/*
 * Posts the base request's netJsonObject as the body to the plan-shop info path on the front
 * domain, marked credentialed and API version 1. The response is GetFrontCommonData wrapping
 * PlanShopInfo.
 */
package com.minolio.base.data.datastore.planshopdetail

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.DataStoreRequest
import com.minolio.base.data.entity.common.GetFrontCommonData
import com.minolio.base.data.entity.common.planshopdetail.PlanShopInfo
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.DispSiteUrlParser

class ReqPlanShopInfo : DataStoreRequest<ReqPlanShopInfo>() {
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

    override fun createCall(): Call<GetFrontCommonData<PlanShopInfo>> {
        // The body is netJsonObject as the base request holds it when createCall runs, so any
        // params must be set before the call is created.
        return retrofitFor(reqHost).service(Service::class.java).call(netJsonObject)
    }

    interface Service {
        @POST(PATH)
        fun call(@Body body: JsonObject?): Call<GetFrontCommonData<PlanShopInfo>>
    }

    companion object {
        private const val PATH = "/planshop/store/info.ssg"
    }
}
