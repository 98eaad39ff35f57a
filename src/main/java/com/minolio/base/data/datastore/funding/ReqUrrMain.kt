/*
 * Posts getRequestBody to /api/urr/datas.ssg on the apps domain and returns a Call that parses the
 * reply into GetCommonData wrapping UrrMain. That UrrMain holds the now, finish and encore item
 * sections together with the banner lists.
 */
package com.minolio.base.data.datastore.funding

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.DataStoreRequest
import com.minolio.base.data.entity.common.GetCommonData
import com.minolio.base.data.entity.common.urr.UrrMain
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.DispSiteUrlParser

class ReqUrrMain : DataStoreRequest<ReqUrrMain>() {
    override fun getReqHost(): String = DispSiteUrlParser.getInstance().appsDomain

    override fun getReqPath(): String = "/api/urr/datas.ssg"

    override fun createCall(): Call<GetCommonData<UrrMain>> =
        getApiClient(getReqHost()).service(Service::class.java).call(getRequestBody())

    interface Service {
        // createCall sends to this annotated path, so it has to stay equal to getReqPath.
        @POST("/api/urr/datas.ssg")
        fun call(@Body body : JsonObject?) : Call<GetCommonData<UrrMain>>
    }

    companion object
}
