/*
 * Turns the history list and delete requests into suspend calls for one mall. Each request is sent
 * with the mall's site number, and its callback resumes the coroutine with the entries or null.
 */
package unnamed

import com.minolio.base.data.datastore.DataStoreRequest
import com.minolio.base.data.datastore.history.ReqHistoryDelete
import com.minolio.base.data.datastore.history.ReqHistoryList
import com.minolio.base.data.entity.common.GetFrontCommonData
import com.minolio.base.infrastructure.DisplayMall
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** The recently viewed products of a mall, from the history requests. */
class HistoryRepository : IRepository {

    /** The history of the mall, or null when the request failed. */
    suspend fun getHistoryList(displayMall: DisplayMall): List<HistoryItem>? =
        send(ReqHistoryList(), displayMall, null)

    /**
     * Removes the entries with the given ids (the whole history when ids is empty) and returns the
     * history that remains, or null when the request failed.
     */
    suspend fun deleteHistory(displayMall: DisplayMall, histIds: List<String>): List<HistoryItem>? =
        send(ReqHistoryDelete(), displayMall, RequestParams.create().apply {
            // Empty ids still send a params object, only without histIdList.
            if (histIds.isNotEmpty()) put("histIdList", histIds)
        })

    /**
     * Both requests answer with the same wrapper of HistoryItem lists, so this one bridge serves
     * both.
     */
    private suspend fun <R : DataStoreRequest<R>> send(
        request: R, displayMall: DisplayMall, params: RequestParams?
    ): List<HistoryItem>? = suspendCancellableCoroutine { cont ->
        request.send(DataStoreRequest.SiteRequestConfig(displayMall.siteNo), params,
            object : ApiCallbacks.ResultCallback<R, GetFrontCommonData<ArrayList<HistoryItem>>>() {
                override fun onResultSuccess(fromCache: Boolean, request: R, data: GetFrontCommonData<ArrayList<HistoryItem>>?) {
                    // A success without a body or data still yields an empty list, so null only
                    // ever comes from the error path.
                    cont.resume(data?.data ?: emptyList())
                }

                // Errors resume with null instead of throwing, so callers must check for it.
                override fun onResultError(request: R, data: GetFrontCommonData<ArrayList<HistoryItem>>?): Boolean {
                    cont.resume(null)
                    return true
                }
            })
    }
}
