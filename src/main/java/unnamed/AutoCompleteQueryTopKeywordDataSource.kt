/*
 * Fetches the autocomplete screen's top recommended keywords as a Flow of ApiResult by turning the
 * callback-based ReqAutoTopKeyword request into a callbackFlow. reqTopKeyword wraps that
 * callbackFlow in a flow and runs it on Dispatchers.IO. sendTopKeywordRequest gives a
 * TopKeywordResultCallback and a TopKeywordNetCallback the same producer scope, so loading,
 * success and error values all go out through one channel. The single dataStore instance is shared
 * by every request and by removeTask.
 */
package unnamed

import com.infrastructure.data.DisplayMall
import com.minolio.feature.search.home.autocomplete.data.datastore.ReqAutoTopKeyword
import com.minolio.feature.search.home.autocomplete.data.entity.AutoSearchEngineDiData
import com.minolio.feature.search.home.autocomplete.data.entity.AutoSearchEngineResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * 자동완성화면 추천검색어 top keyword dataSource
 */
class AutoCompleteQueryTopKeywordDataSource : AutoCompleteDataSource {
    private val dataStore = ReqAutoTopKeyword()

    override fun removeTask() {
        dataStore.removeTask()
    }

    override suspend fun reqTopKeyword(mall: DisplayMall, params: SearchParams): Flow<ApiResult<AutoSearchEngineDiData>> = flow {
        emitAll(callbackFlow {
            sendTopKeywordRequest(mall, params)
        })
    }.flowOn(Dispatchers.IO)

    private suspend fun ProducerScope<ApiResult<AutoSearchEngineDiData>>.sendTopKeywordRequest(
        mall: DisplayMall,
        params: SearchParams,
    ) {
        // Both callbacks are held in nullable vars so that awaitClose can drop these references
        // once the flow ends.
        var resultNetCallback: RequestResultCallback<ReqAutoTopKeyword, AutoSearchEngineResult>? = TopKeywordResultCallback(this)
        var resultNetError: NetworkCallback<Any>? = TopKeywordNetCallback(this)

        SearchRequestSender.SiteRequestKey(mall.siteNo).let {
            if (FeatureToggles.getToggleState("DisplayMockUp"))
                dataStore.send(
                    siteKey = it,
                    params = params,
                    bUseCache = false,
                    bNoErrorRetry = false,
                    onRequestCallback = resultNetCallback,
                    onNetworkCallback = resultNetError,
                )
            else
                dataStore.send(
                    siteKey = it,
                    params = params,
                    bUseCache = false,
                    bNoErrorRetry = false,
                    onRequestCallback = resultNetCallback,
                    onNetworkCallback = resultNetError,
                )
        }
        // callbackFlow needs this suspension: without awaitClose, returning from the block throws
        // IllegalStateException. The flow stays open until the collector cancels or the channel is
        // closed.
        awaitClose {
            resultNetCallback = null
            resultNetError = null
        }
    }
}
