/*
 * Turns the coupon download's request-result callbacks into ApiResult values offered to a flow
 * producer scope. Success wraps the response. A result error wraps the failed response. A
 * cancelled retry sends an error with no body. The scope belongs to the caller's callbackFlow,
 * which receives every outcome through it.
 */
package unnamed

import com.minolio.base.data.entity.common.GetFrontCommonData
import com.minolio.feature.template.data.datastore.unit.couponunit.ReqTCouponUnitDownload
import com.minolio.feature.template.data.entity.unit.couponunit.TCouponUnitDownloadDiData

import kotlinx.coroutines.channels.ProducerScope

internal class CouponDownloadCallback(
    private val scope: ProducerScope<ApiResult<GetFrontCommonData<TCouponUnitDownloadDiData>>>
) : RequestResultCallback<
        ReqTCouponUnitDownload, GetFrontCommonData<TCouponUnitDownloadDiData>>
{
    override fun onRetryCancel() {
        // A cancelled retry has no response, so the error carries null.
        ChannelOfferUtil.offerSsg(scope, ApiResult.ApiResultError(null))
    }

    override fun onResultError(
        request: ReqTCouponUnitDownload, tCouponUnitDownload: GetFrontCommonData<TCouponUnitDownloadDiData>
    ): Boolean {
        ChannelOfferUtil.offerSsg(scope, ApiResult.ApiResultError(tCouponUnitDownload))
        return true
    }

    override fun onResultSuccess(
        bCacheData: Boolean,
        request: ReqTCouponUnitDownload,
        tCouponUnitDownload: GetFrontCommonData<TCouponUnitDownloadDiData>
    ) {
        ChannelOfferUtil.offerSsg(scope, ApiResult.ApiResultSuccess(tCouponUnitDownload))
    }
}
