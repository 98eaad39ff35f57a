/*
 * Fetches the app configuration for the top display mall's site and keeps the last successful
 * answer in memory, where getUseStackRecovery reads it. Until a load succeeds the switch reads
 * false, and only the exact string "Y" turns it on.
 */
package com.minolio.manager

import com.minolio.appconfig.data.datastore.ReqAppConfig
import com.minolio.appconfig.data.entity.GetConfig
import com.minolio.base.data.datastore.DataStoreRequest
import unnamed.ApiCallbacks
import unnamed.DisplayMallHolder

/** The app configuration file of the static domain, as last loaded. */
object SsgAppsRemoteConfig {
    /**
     * Volatile because the answer is written in the request callback and read from whatever thread
     * asks for the switch.
     */
    @Volatile
    private var config: GetConfig? = null

    /** Loads the configuration; the callback (may be null) hears whether it loaded. */
    @JvmStatic
    fun requestSsgConfig(callback: ((Boolean) -> Unit)?) {
        ReqAppConfig().send(DataStoreRequest.SiteRequestConfig(DisplayMallHolder.topDisplayMall.siteNo),
            object : ApiCallbacks.ResultCallback<ReqAppConfig, GetConfig>() {
                override fun onResultSuccess(fromCache: Boolean, request: ReqAppConfig, data: GetConfig?) {
                    // A success with no body clears any earlier config and reports false, while an
                    // error leaves the earlier config in place.
                    config = data
                    callback?.invoke(data != null)
                }

                override fun onResultError(request: ReqAppConfig, data: GetConfig?): Boolean {
                    callback?.invoke(false)
                    return true
                }
            })
    }

    /** Whether a start after the app was lost reopens the screens it had. */
    @JvmStatic
    fun getUseStackRecovery(): Boolean = config?.useStackRecoveryYn == "Y"
}
