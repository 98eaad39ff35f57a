/*
 * Network-level callback for the coupon download that only reacts to HTTP failures, offering a
 * body-less ApiResult error to the flow scope. Its start, finish and success hooks do nothing, so
 * successful results reach the scope only through the separate request-result callback.
 */
package unnamed

import com.minolio.base.data.entity.common.GetFrontCommonData
import com.minolio.feature.template.data.entity.unit.couponunit.TCouponUnitDownloadDiData

import kotlinx.coroutines.channels.ProducerScope

import retrofit2.Response

internal class CouponNetCallback(
    private val scope: ProducerScope<ApiResult<GetFrontCommonData<TCouponUnitDownloadDiData>>>
): NetworkCallback<Any> {

    override fun onNetStart() {
    }

    override fun onNetFinish() {
    }

    override fun onNetError(httpCode: Int, response: Response<*>?) {
        ChannelOfferUtil.offerSsg(scope, ApiResult.ApiResultError(null))
    }

    override fun onNetSuccess(response: Any?) {
    }
}
