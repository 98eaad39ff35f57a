/*
 * Sends the network-level events of the top keyword request into the flow's producer scope. Start
 * and finish become Loading(true) and Loading(false), and an HTTP error becomes an Error with no
 * data. Success sends nothing here, because the result data comes through
 * TopKeywordResultCallback.
 */
package unnamed

import com.minolio.feature.search.home.autocomplete.data.entity.AutoSearchEngineDiData
import kotlinx.coroutines.channels.ProducerScope
import retrofit2.Response

/**
 * 추천검색어 top keyword 네트워크 콜백 처리
 */
class TopKeywordNetCallback(
    private val coroutine: ProducerScope<ApiResult<AutoSearchEngineDiData>>,
) : NetworkCallback<Any> {
    override fun onNetSuccess(response: Any?) {}
    override fun onNetError(httpCode: Int, response: Response<*>?) {
        val apiResult = ApiResult.Error<AutoSearchEngineDiData?>(null)
        ChannelOfferUtil.offerSsg(coroutine, apiResult)
    }
    override fun onNetStart() {
        ChannelOfferUtil.offerSsg(coroutine, ApiResult.Loading(true))
    }
    override fun onNetFinish() {
        ChannelOfferUtil.offerSsg(coroutine, ApiResult.Loading(false))
    }
}
