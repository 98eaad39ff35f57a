/*
 * Posts the send's params, flat beside the common params, to the event list path on the apps
 * domain. The reply is read as GetCommonData<EventListDiData>, which is also the type used to
 * parse error bodies.
 */
package com.minolio.base.data.datastore.event

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.DataStoreRequest
import com.minolio.base.data.entity.common.GetCommonData
import com.minolio.base.data.entity.event.EventListDiData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.DispSiteUrlParser

/** The events of the mall of the request's site. */
class ReqEventList : DataStoreRequest<ReqEventList>() {
    override fun getReqHost(): String = DispSiteUrlParser.getInstance().appsDomain

    override fun getReqPath(): String = "/api/event/list.ssg"

    override fun createCall(): Call<GetCommonData<EventListDiData>> =
        retrofit(reqHost).service(Service::class.java).call(defaultRequestBody())

    interface Service {
        // Repeats the getReqPath literal; change both together.
        @POST("/api/event/list.ssg")
        fun call(@Body body: JsonObject?): Call<GetCommonData<EventListDiData>>
    }
}
