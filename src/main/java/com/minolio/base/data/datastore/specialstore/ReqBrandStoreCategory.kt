/*
 * Posts the base request's netJsonObject to the brand-store category path on the apps domain. The
 * reply is read as GetCommonData wrapping BrandStoreCategoryData, and both the Service and
 * createCall may return null.
 */
package com.minolio.base.data.datastore.specialstore

import com.minolio.base.data.datastore.DataStoreRequest
import com.minolio.base.data.entity.common.GetCommonData
import com.minolio.base.data.entity.specialstore.BrandStoreCategoryData
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.DispSiteUrlParser

class ReqBrandStoreCategory : DataStoreRequest<ReqBrandStoreCategory>() {
    override fun getReqHost(): String {
        return DispSiteUrlParser.getInstance().appsDomain
    }

    override fun getReqPath(): String {
        return PATH
    }

    override fun createCall(): Call<GetCommonData<BrandStoreCategoryData>>? {
        // The body is netJsonObject as held by the base request when the call is created.
        return retrofitFor(reqHost).service(Service::class.java).call(netJsonObject)
    }

    interface Service {
        @POST(PATH)
        fun call(@Body body: JsonObject): Call<GetCommonData<BrandStoreCategoryData>>?
    }

    companion object {
        /**
         * Without a leading slash, Retrofit resolves this path relative to the base URL's path
         * rather than to the host root.
         */
        const val PATH = "api/brandStore/category.ssg"
    }
}
