/*
 * Sends a ReqMallMenuData for the site named by the params' siteNo, with those same params as its
 * body source. The main-thread reply becomes a MallMenuDataSource callback: the menu data when
 * present, otherwise onDataNotAvailable. Network failures are retried once before the error path
 * runs.
 */
package com.minolio.base.data.datastore.leftmenu.remote

import com.minolio.base.data.datastore.DataStoreRequest
import com.minolio.base.data.entity.common.GetFrontCommonData
import com.minolio.base.domain.entity.MallMenuData
import unnamed.ApiCallbacks
import unnamed.MallMenuDataSource
import unnamed.RequestParams

/** The mall menu from the server's menu request. */
class MallMenuRemoteDataSource : MallMenuDataSource {
    override fun getMallMenu(params: RequestParams, callback: MallMenuDataSource.Callback<MallMenuData>) {
        ReqMallMenuData().send(
            DataStoreRequest.SiteRequestConfig(params.getString("siteNo")),
            params,
            object : ApiCallbacks.ResultCallback<ReqMallMenuData, GetFrontCommonData<MallMenuData>>() {
                override fun onResultSuccess(fromCache: Boolean, request: ReqMallMenuData, data: GetFrontCommonData<MallMenuData>?) {
                    // A null reply, or a reply whose data is null, is treated as no data, just
                    // like an error.
                    data?.data?.let { callback.onMallMenuLoaded(it) } ?: callback.onDataNotAvailable()
                }

                override fun onResultError(request: ReqMallMenuData, data: GetFrontCommonData<MallMenuData>?): Boolean {
                    callback.onDataNotAvailable()
                    // Returning true marks the error as handled, so DataStoreRequest logs nothing.
                    return true
                }
            })
    }
}
