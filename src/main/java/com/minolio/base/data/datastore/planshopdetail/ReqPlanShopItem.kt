/*
 * Posts the base request's JSON body to a plan-shop item endpoint on the front domain. The last
 * path segment is chosen from the cornrSetDivCd param: getReqPath returns only that file name, and
 * createCall places it into {urlPath}.
 */
package com.minolio.base.data.datastore.planshopdetail

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.DataStoreRequest
import com.minolio.base.data.entity.common.GetFrontCommonData
import com.minolio.base.data.entity.common.planshopdetail.PlanShopItemInfo
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import unnamed.DispSiteUrlParser

class ReqPlanShopItem : DataStoreRequest<ReqPlanShopItem>() {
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
        val planShopPath: String
        // A missing cornrSetDivCd defaults to "10", which takes the plain branch, as does every
        // value other than "40".
        val cornrSetDivCd = params.getString("cornrSetDivCd", "10")
        // Corner set type "40" is served from the hotel endpoint; the value fills {urlPath}
        planShopPath = if (cornrSetDivCd == "40") {
            "hotel.ssg"
        } else {
            "plain.ssg"
        }
        return planShopPath
    }

    override fun createCall(): Call<GetFrontCommonData<PlanShopItemInfo>> {
        // With cornrSetDivCd "40" the request goes to /planshop/store/item/hotel.ssg, and
        // otherwise to /planshop/store/item/plain.ssg.
        return retrofitFor(reqHost).service(Service::class.java)
            .call(getReqPath(), getNetJsonObject())
    }

    interface Service {
        /**
         * Because urlPath is declared encoded, Retrofit inserts the file name exactly as given,
         * with no percent-encoding.
         */
        @POST(PATH)
        fun call(
            @Path(value = "urlPath", encoded = true) urlPath: String,
            @Body body: JsonObject?,
        ): Call<GetFrontCommonData<PlanShopItemInfo>>
    }

    companion object {
        const val PATH = "/planshop/store/item/{urlPath}"
    }
}
