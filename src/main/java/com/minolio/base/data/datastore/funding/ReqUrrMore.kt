/*
 * Posts getRequestBody to /api/urr/moreitem/datas.ssg on the apps domain and returns a Call that
 * parses the reply into GetCommonData wrapping a single UrrItem. That UrrItem carries one batch of
 * items and the hasNext text, in the same shape as each section of UrrMain.
 */
package com.minolio.base.data.datastore.funding

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.DataStoreRequest
import com.minolio.base.data.entity.common.GetCommonData
import com.minolio.base.data.entity.common.urr.UrrItem
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.DispSiteUrlParser

class ReqUrrMore : DataStoreRequest<ReqUrrMain>(){
    override fun getReqHost(): String  = DispSiteUrlParser.getInstance().appsDomain

    override fun getReqPath(): String = "/api/urr/moreitem/datas.ssg"

    override fun createCall(): Call<GetCommonData<UrrItem>> =
        getApiClient(getReqHost()).service(Service::class.java).call(getRequestBody())

    interface Service {
        // Keep this equal to getReqPath, because createCall posts to this annotated path and
        // editing only one string makes them disagree.
        @POST("/api/urr/moreitem/datas.ssg")
        fun call(@Body body : JsonObject?) : Call<GetCommonData<UrrItem>>
    }

    companion object

}
