/*
 * Fetches brand-store header data with a credentialed GET to the front domain. The spcshopId param
 * fills the path, and buildQueryMap derives the query from the mainUrl and subUrl params through
 * DispSiteUrlParser. The response is GetFrontCommonData wrapping BrandStoreDiData.
 */
package com.minolio.base.data.datastore.specialstore

import com.minolio.base.data.datastore.DataStoreRequest
import com.minolio.base.data.entity.common.GetFrontCommonData
import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreDiData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap
import unnamed.DispSiteUrlParser

class ReqBrandStore : DataStoreRequest<ReqBrandStore>() {
    interface Service {
        /**
         * spcshopId is not marked encoded, so Retrofit percent-encodes the value before placing it
         * in the path.
         */
        @GET(PATH)
        fun call(
            @Path(value = "spcshopId", encoded = false) id: String,
            @QueryMap queryMap: Map<String, String>,
        ): Call<GetFrontCommonData<BrandStoreDiData>>?
    }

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

    override fun createCall(): Call<GetFrontCommonData<BrandStoreDiData>>? {
        return retrofitFor(reqHost).service(Service::class.java).call(getSpcShopId(), buildQueryMap())
    }

    fun buildQueryMap(): Map<String, String> {
        // A fresh map is built on each call, so the query reflects params at the moment createCall
        // runs.
        val map: MutableMap<String, String> = HashMap()
        // aplTgtMediaCd is set to "20" in every request, whatever the params hold.
        map["aplTgtMediaCd"] = "20"
        val mainUrl = params.getString("mainUrl", "")
        if (mainUrl.isNotEmpty()) {
            // inflowSiteNo comes from the site number that getSiteNoFromUrl extracts from mainUrl.
            map["inflowSiteNo"] = DispSiteUrlParser.getInstance().getSiteNoFromUrl(mainUrl)
        }
        // A sub URL overrides the inflow site taken from the main URL
        val subUrl = params.getString("subUrl", "")
        if (subUrl.isNotEmpty()) {
            map["subUrl"] = subUrl
            // When both URLs are present, inflowSiteNo ends up taken from subUrl because this
            // assignment runs last; with only mainUrl it stays the value taken from mainUrl.
            map["inflowSiteNo"] = DispSiteUrlParser.getInstance().getSiteNoFromUrl(subUrl)
        }
        return map
    }

    fun getSpcShopId(): String {
        // A missing spcshopId yields "", which leaves the path segment empty.
        return params.getString("spcshopId", "")
    }

    companion object {
        const val PATH = "/specialbrand/plain/header/{spcshopId}.ssg"
    }
}
