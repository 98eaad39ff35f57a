/*
 * Turns top keyword request results into ApiResult values and sends them to the same producer
 * scope as the network callback. A success wraps the response data, and a result error wraps
 * whatever data came back. A cancelled retry sends an Error with null data.
 */
package unnamed

import com.minolio.feature.search.home.autocomplete.data.datastore.ReqAutoTopKeyword
import com.minolio.feature.search.home.autocomplete.data.entity.AutoSearchEngineDiData
import com.minolio.feature.search.home.autocomplete.data.entity.AutoSearchEngineResult
import kotlinx.coroutines.channels.ProducerScope

/**
 * 추천검색어 top keyword 데이터 수신 콜백 처리
 */
class TopKeywordResultCallback(
    private val coroutine: ProducerScope<ApiResult<AutoSearchEngineDiData>>,
) : RequestResultCallback<ReqAutoTopKeyword, AutoSearchEngineResult> {
    override fun onResultSuccess(
        bCacheData: Boolean,
        request: ReqAutoTopKeyword?,
        response: AutoSearchEngineResult?,
    ) {
        // A null response or null data still becomes Success(null), not an Error, so collectors
        // must handle null data on success.
        ChannelOfferUtil.offerSsg(coroutine, ApiResult.Success(response?.data))
    }

    override fun onResultError(request: ReqAutoTopKeyword?, response: AutoSearchEngineResult?): Boolean {
        val apiResult = ApiResult.Error<AutoSearchEngineDiData?>(response?.data)
        ChannelOfferUtil.offerSsg(coroutine, apiResult)
        return false
    }
    override fun onRetryCancel() {
        val apiResult = ApiResult.Error<AutoSearchEngineDiData?>(null)
        ChannelOfferUtil.offerSsg(coroutine, apiResult)
    }
}
