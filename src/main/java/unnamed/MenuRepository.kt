/*
 * Wraps the callback-based ReqMlnbMenu request in a cold Flow. Each collection emits
 * Loading(true), sends one request, then, when a callback arrives, emits Success or Error followed
 * by Loading(false) and closes the flow. request holds the latest request in flight; removeTask
 * sets it back to null.
 */
package unnamed

import com.minolio.base.data.datastore.DataStoreRequest
import com.minolio.base.data.entity.common.GetFrontCommonData
import com.minolio.feature.mlnb.abcmm.data.datastore.ReqMlnbMenu
import com.minolio.feature.mlnb.abcmm.data.entity.MLNBDiData
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The repository that MLNB repositories are, for the screens' view models. */
typealias BaseRepository = IRepository

/** The MLNB menu's request: loading, then the menu or its failure. */
class MenuRepository : BaseRepository, MlnbMenuApi {
    private var request: ReqMlnbMenu? = null

    override suspend fun getMenu(siteNo: String, params: SearchParams): Flow<ApiResult<MLNBDiData>> = callbackFlow {
        trySend(ApiResult.Loading(true))
        val req = ReqMlnbMenu().also { request = it }
        req.send(DataStoreRequest.SiteRequestConfig(siteNo), params,
            object : ApiCallbacks.ResultCallback<ReqMlnbMenu, GetFrontCommonData<MLNBDiData>>() {
                override fun onResultSuccess(fromCache: Boolean, request: ReqMlnbMenu, data: GetFrontCommonData<MLNBDiData>?) {
                    // A successful call whose body carries no data is reported as Error(null), not
                    // as success.
                    trySend(data?.data?.let { ApiResult.Success(it) } ?: ApiResult.Error(null))
                    trySend(ApiResult.Loading(false))
                    close()
                }

                override fun onResultError(request: ReqMlnbMenu, data: GetFrontCommonData<MLNBDiData>?): Boolean {
                    // The error carries whatever data the failed answer had, possibly null.
                    trySend(ApiResult.Error(data?.data))
                    trySend(ApiResult.Loading(false))
                    close()
                    return true
                }
            })
        // Clears request only when it still holds this flow's request, so a newer one started
        // meanwhile stays recorded.
        awaitClose { if (request === req) request = null }
    }

    /** Forgets the request under way; its answer is no longer waited for. */
    override fun removeTask() {
        request = null
    }
}
