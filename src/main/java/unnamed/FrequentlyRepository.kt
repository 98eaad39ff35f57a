/*
 * Turns the callback-based data store requests of the frequently bought page into suspend
 * functions. Both public calls go through send, which suspends until the request reports success
 * or error and then resumes with the payload or with null. A caller therefore sees the same null
 * for a failed request and for an empty payload.
 */
package unnamed

import com.minolio.base.data.datastore.DataStoreRequest
import com.minolio.base.data.datastore.frequently.ReqFrequentlyData
import com.minolio.base.data.datastore.frequently.ReqFrequentlyItem
import com.minolio.base.data.entity.common.GetFrontCommonData
import com.minolio.base.data.entity.frequently.FrequentlyDataDiData
import com.minolio.base.data.entity.frequently.FrequentlyItemDiData
import com.minolio.base.infrastructure.DisplayMall
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** The frequently bought page's requests: its title and categories, and its items page by page. */
class FrequentlyRepository : IRepository {

    /** The page's title and categories, or null when the request failed. */
    suspend fun getData(displayMall: DisplayMall): FrequentlyDataDiData? = send(ReqFrequentlyData(), displayMall, null)

    /** The page of items (from 1), of one category when dispCtgId is given; null when the request failed. */
    suspend fun getItems(displayMall: DisplayMall, page: Int, dispCtgId: String?): FrequentlyItemDiData? =
        send(ReqFrequentlyItem(), displayMall, RequestParams.create().apply {
            // The page goes as a decimal string; page 2 becomes "2".
            put("page", page.toString())
            // A null or empty category id leaves the parameter out, so the request covers every
            // category.
            if (!dispCtgId.isNullOrEmpty()) put("dispCtgId", dispCtgId)
        })

    /**
     * Sends the request once with the mall's site number and the optional params, then suspends
     * until one of the two callbacks resumes it. D is inferred from the caller's declared return
     * type.
     */
    private suspend fun <R : DataStoreRequest<R>, D> send(request: R, displayMall: DisplayMall, params: RequestParams?): D? =
        suspendCancellableCoroutine { cont ->
            request.send(DataStoreRequest.SiteRequestConfig(displayMall.siteNo), params,
                object : ApiCallbacks.ResultCallback<R, GetFrontCommonData<D?>>() {
                    override fun onResultSuccess(fromCache: Boolean, request: R, data: GetFrontCommonData<D?>?) {
                        // A success with no body, or with a body whose data is null, also resumes
                        // with null.
                        cont.resume(data?.data)
                    }

                    override fun onResultError(request: R, data: GetFrontCommonData<D?>?): Boolean {
                        // An error resumes with null rather than throwing.
                        cont.resume(null)
                        return true
                    }
                })
        }
}
