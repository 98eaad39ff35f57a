/*
 * Coupon download data source that wraps a callback-based request in a Flow of ApiResult. Each
 * collection opens a callbackFlow and points the request at apiUrl. It then sends the request with
 * result and network callbacks that offer outcomes into the channel. The flow runs on
 * Dispatchers.IO. removeTask forwards to the same request object.
 */
package unnamed

import com.minolio.base.data.entity.common.GetFrontCommonData
import com.infrastructure.data.DisplayMall
import com.minolio.feature.template.data.datastore.unit.couponunit.ReqTCouponUnitDownload
import com.minolio.feature.template.data.entity.unit.couponunit.TCouponUnitDownloadDiData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class RemoteCouponUnitDownloadDataSource : CouponUnitDownloadDataSource {
    /**
     * One request instance is reused across all calls, so concurrent collections share its URL
     * setting.
     */
    private val request: ReqTCouponUnitDownload = ReqTCouponUnitDownload()

    override fun reqCouponDownload(
        apiUrl: String?, displayMall: DisplayMall, params: SearchParams
    ): Flow<ApiResult<GetFrontCommonData<TCouponUnitDownloadDiData>>> =
        flow {
            callbackFlow {
                request.setUrl(apiUrl)
                var callback: RequestResultCallback<ReqTCouponUnitDownload, GetFrontCommonData<TCouponUnitDownloadDiData>>? =
                    CouponDownloadCallback(this@callbackFlow)
                var netCallback: NetworkCallback<Any>? = CouponNetCallback(this@callbackFlow)

                // both toggle states send the same request
                if (ToggleManager.getToggleState("DisplayMockUp")) {
                    request.send(
                        BaseRequest.SiteRequestKey(displayMall.siteNo), params, false, false, callback, netCallback
                    )
                } else {
                    request.send(
                        BaseRequest.SiteRequestKey(displayMall.siteNo), params, false, false, callback, netCallback
                    )
                }
                // The callbacks only offer values and never close the channel, so the flow ends
                // only when the collector cancels. After that, the local callback references are
                // cleared.
                awaitClose {
                    callback = null
                    netCallback = null
                }
            }.collect { emit(it) }
        }.flowOn(Dispatchers.IO)

    override fun removeTask() {
        request.removeTask()
    }
}
