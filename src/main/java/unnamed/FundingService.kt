/*
 * Wraps the funding page's two callback-based requests as suspend functions. Each sends once with
 * the mall's site number and resumes from its callback. getMain collapses every failure to null,
 * while requestEncore keeps the server's Result on both paths.
 */
package unnamed

import com.minolio.base.data.datastore.DataStoreRequest
import com.minolio.base.data.datastore.funding.ReqUrrEncore
import com.minolio.base.data.datastore.funding.ReqUrrMain
import com.minolio.base.data.entity.common.GetCommonData
import com.minolio.base.data.entity.common.urr.UrrMain
import com.minolio.base.data.entity.result.Result
import com.minolio.base.infrastructure.DisplayMall
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** The funding page's requests: its sections, and an encore request for a finished funding. */
class FundingService : IRepository {

    /** The page's sections, or null when the request failed. */
    suspend fun getMain(displayMall: DisplayMall): UrrMain? = suspendCancellableCoroutine { cont ->
        ReqUrrMain().send(DataStoreRequest.SiteRequestConfig(displayMall.siteNo),
            object : ApiCallbacks.ResultCallback<ReqUrrMain, GetCommonData<UrrMain>>() {
                override fun onResultSuccess(fromCache: Boolean, request: ReqUrrMain, data: GetCommonData<UrrMain>?) {
                    // A success without a body, or with a body lacking data, resumes with null,
                    // the same as an error.
                    cont.resume(data?.data)
                }

                override fun onResultError(request: ReqUrrMain, data: GetCommonData<UrrMain>?): Boolean {
                    // The error body is dropped, so the caller can't tell why the sections are
                    // missing.
                    cont.resume(null)
                    return true
                }
            })
    }

    /** The answer to an encore request of the item (its result code says how it went), or null when unreachable. */
    suspend fun requestEncore(displayMall: DisplayMall, itemId: String): Result? = suspendCancellableCoroutine { cont ->
        ReqUrrEncore().send(DataStoreRequest.SiteRequestConfig(displayMall.siteNo), RequestParams.create().apply { put("itemId", itemId) },
            object : ApiCallbacks.ResultCallback<ReqUrrEncore, Result>() {
                override fun onResultSuccess(fromCache: Boolean, request: ReqUrrEncore, data: Result?) {
                    // The whole Result is returned, so the caller reads its code itself.
                    cont.resume(data)
                }

                override fun onResultError(request: ReqUrrEncore, data: Result?): Boolean {
                    // Unlike getMain, the error path hands back the error's Result as well, so an
                    // answer the server refused still reaches the caller with its code; null comes
                    // only when no body arrived.
                    cont.resume(data)
                    return true
                }
            })
    }
}
