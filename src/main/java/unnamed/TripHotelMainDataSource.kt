/*
 * Turns the callback-based hotel main request into a Flow of ApiResult values. The network
 * callback brackets each request with Loading(true) and Loading(false) and reports HTTP failures
 * as Error(null). The result callback emits Success with the response data, or Error on a result
 * error or a cancelled retry. The flow stays open until its collector stops or the channel closes,
 * and awaitClose then drops both callbacks.
 */
package unnamed

import com.minolio.base.data.entity.common.GetCommonData
import com.infrastructure.data.DisplayMall
import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripDataListDiData
import com.minolio.feature.nontemplate.trip.hotel.data.datastore.ReqTripHotelMain
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import retrofit2.Response

class TripHotelMainDataSource : TripMainDataSource {
    /**
     * One request object is shared by all getMainData calls, and removeTask acts on it.
     */
    private val request = ReqTripHotelMain()

    override suspend fun getMainData(mall: DisplayMall, params: SearchParams): Flow<ApiResult<out TripDataListDiData?>> =
        flow {
            emitAll(callbackFlow {
                var resultCallback: ResultCallback.Adapter<ReqTripHotelMain, GetCommonData<TripDataListDiData?>?>? =
                    object : ResultCallback.Adapter<ReqTripHotelMain, GetCommonData<TripDataListDiData?>?>() {
                        override fun onResultSuccess(
                            bCacheData: Boolean,
                            request: ReqTripHotelMain?,
                            response: GetCommonData<TripDataListDiData?>?
                        ) {
                            // 성공만 여기서 처리
                            offerSsg(this@callbackFlow, ApiResult.Success(response?.data))
                        }

                        override fun onResultError(
                            request: ReqTripHotelMain?,
                            response: GetCommonData<TripDataListDiData?>?
                        ): Boolean {
                            offerSsg(this@callbackFlow, ApiResult.Error(response?.data))
                            return false
                        }

                        // retry 가 cancel 된 경우
                        override fun onRetryCancel() {
                            offerSsg(this@callbackFlow, ApiResult.Error(null))
                        }
                    }

                var networkCallback: NetworkCallback<Any?>? = object : NetworkCallback<Any?> {
                    override fun onNetStart() {
                        offerSsg(this@callbackFlow, ApiResult.Loading(true))
                    }

                    // Left empty because the payload is emitted by onResultSuccess, not here.
                    override fun onNetSuccess(response: Any?) {
                    }

                    override fun onNetError(httpCode: Int, response: Response<*>?) {
                        offerSsg(this@callbackFlow, ApiResult.Error(null))
                    }

                    override fun onNetFinish() {
                        offerSsg(this@callbackFlow, ApiResult.Loading(false))
                    }
                }

                // The site number of the given mall becomes the request key, and both callbacks
                // are handed to the shared request.
                request.send(
                    RequestKey.SiteRequestKey(mall.siteNo),
                    params,
                    resultCallback,
                    networkCallback
                )

                // Without awaitClose, callbackFlow throws an IllegalStateException as soon as this
                // block returns, so the channel must wait here.
                awaitClose {
                    resultCallback = null
                    networkCallback = null
                }

            })
        }

    /**
     * Delegates to the shared request, so it affects whatever task that request last started.
     */
    override fun removeTask() = request.removeTask()
}
