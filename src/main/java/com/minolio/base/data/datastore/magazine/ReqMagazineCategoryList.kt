/*
 * Builds the Retrofit call for a POST to the apps domain's magazine code endpoint, returning
 * MagazineCategoryDiData in the GetCommonData wrapper. getRequestParam copies one group code from
 * requestParams into a fresh JsonObject and passes it through addCommonParam, while login and API
 * version settings are left to the base class.
 */
package com.minolio.base.data.datastore.magazine

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.DataStoreRequest
import com.minolio.base.data.entity.common.GetCommonData
import com.minolio.base.data.entity.common.magazine.MagazineCategoryDiData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.DispSiteUrlParser

class ReqMagazineCategoryList: DataStoreRequest<ReqMagazineCategoryList>() {


    override fun getReqHost(): String =
        DispSiteUrlParser.getInstance().appsDomain

    override fun getReqPath(): String =
        "/api/magazine/ssg/datas/code.ssg"

    // Magazine content group codes sent as "shpgMgzContentGrpCd"
    companion object {
        const val MAGAZINE_CONTENT_GROUP_CODE_20 = "20"
        const val MAGAZINE_CONTENT_GROUP_CODE_30 = "30"
        const val MAGAZINE_CONTENT_GROUP_CODE_50 = "50"
    }

    override fun createCall(): Call<GetCommonData<MagazineCategoryDiData>> {
        val retrofit = getRetrofit(reqHost)
        val service = retrofit.service(Service::class.java)
        return service.call(getRequestParam())
    }

    fun getRequestParam() : JsonObject {
        var request = JsonObject()
        // MAGAZINE_CONTENT_GROUP_CODE_20 is passed as getString's default value for the group
        // code; with the parameter set to MAGAZINE_CONTENT_GROUP_CODE_50, the body carries "50"
        // instead.
        request.addProperty("shpgMgzContentGrpCd", requestParams.getString("shpgMgzContentGrpCd", MAGAZINE_CONTENT_GROUP_CODE_20))
        return addCommonParam(request)
    }

    interface Service {
        /**
         * Same path literal as getReqPath, so change both together.
         */
        @POST("/api/magazine/ssg/datas/code.ssg")
        fun call(@Body requestBody: JsonObject?): Call<GetCommonData<MagazineCategoryDiData>>
    }
}
