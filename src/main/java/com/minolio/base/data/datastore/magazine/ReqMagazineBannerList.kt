/*
 * Builds the Retrofit call for a POST to the apps domain's magazine banner endpoint, sending the
 * default request body and expecting MagazineBanrDiData in the GetCommonData wrapper. Login
 * requirement and API version are not overridden, so the base class decides them.
 */
package com.minolio.base.data.datastore.magazine

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.DataStoreRequest
import com.minolio.base.data.entity.common.GetCommonData
import com.minolio.base.data.entity.common.magazine.MagazineBanrDiData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.DispSiteUrlParser

class ReqMagazineBannerList: DataStoreRequest<ReqMagazineBannerList>() {

    companion object {
        const val SHPG_MGZ_TYPE_CD_10 = "10"
        const val SHPG_MGZ_TYPE_CD_20 = "20"

        const val SHPG_MGZ_DISP_GRP_DTL_CD_10 = "10"
        const val SHPG_MGZ_DISP_GRP_DTL_CD_30 = "30"
    }
    override fun getReqHost(): String =
        DispSiteUrlParser.getInstance().appsDomain

    override fun getReqPath(): String =
        "/api/magazine/ssg/datas/banr.ssg"

    override fun createCall(): Call<GetCommonData<MagazineBanrDiData>> {
        val retrofit = getRetrofit(reqHost)
        val service = retrofit.service(Service::class.java)
        return service.call(defaultRequestBody())
    }

    interface Service {
        /**
         * This literal repeats the value returned by getReqPath, and no shared constant links
         * them, so the two must be edited together.
         */
        @POST("/api/magazine/ssg/datas/banr.ssg")
        fun call(@Body requestBody: JsonObject?): Call<GetCommonData<MagazineBanrDiData>>
    }
}
