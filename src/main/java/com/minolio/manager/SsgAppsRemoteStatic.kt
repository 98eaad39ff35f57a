/*
 * Fetches a JSON file of static values from the static domain and keeps it in two forms: the raw
 * object, which getString reads by key, and a StaticData parsed from the same JSON and handed to
 * the common menu manager. Both are replaced together on every success, and an error changes
 * neither and only reports false. getString returns null before any load, for a missing key, and
 * for a nested object, array or JSON null, and it returns a number as its text.
 */
package com.minolio.manager

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.minolio.base.data.entity.StaticData
import com.minolio.base.data.datastore.DataStoreRequest
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url
import unnamed.ApiCallbacks
import unnamed.CommonMenuManager
import unnamed.DispSiteUrlParser
import unnamed.DisplayMallHolder

/** The app's static values (texts, switches) from the static domain, as last loaded. */
object SsgAppsRemoteStatic {
    /**
     * Volatile because it is written in the request callback and read from any thread that calls
     * getString.
     */
    @Volatile
    private var values: JsonObject? = null

    /** The static file of the app on the static domain. */
    class ReqAppStatic : DataStoreRequest<ReqAppStatic>() {
        interface Service {
            @GET
            fun call(@Url path: String): Call<JsonObject>
        }

        /**
         * The client is built for the static domain's host, and the fixed path is requested
         * relative to it, so the answer comes back as a JsonObject.
         */
        override fun createCall(): Call<*> = buildClient(reqHost).service(Service::class.java).call(reqPath)

        override fun getReqHost(): String = DispSiteUrlParser.getInstance().staticDomain

        override fun getReqPath(): String = "/app/static/android/static.json"
    }

    /** Loads the values; the callback (may be null) hears whether they loaded. */
    @JvmStatic
    fun requestStatic(callback: ((Boolean) -> Unit)?) {
        ReqAppStatic().send(DataStoreRequest.SiteRequestConfig(DisplayMallHolder.topDisplayMall.siteNo),
            object : ApiCallbacks.ResultCallback<ReqAppStatic, JsonObject>() {
                override fun onResultSuccess(fromCache: Boolean, request: ReqAppStatic, data: JsonObject?) {
                    values = data
                    // A null body is passed on as null rather than skipped, so it clears the menu
                    // manager's data as well.
                    CommonMenuManager.setStaticData(data?.let { Gson().fromJson(it, StaticData::class.java) })
                    callback?.invoke(data != null)
                }

                override fun onResultError(request: ReqAppStatic, data: JsonObject?): Boolean {
                    callback?.invoke(false)
                    return true
                }
            })
    }

    /** A static text value, or null when the file lacks it. */
    @JvmStatic
    fun getString(key: String): String? = values?.get(key)?.takeIf { it.isJsonPrimitive }?.asString
}
