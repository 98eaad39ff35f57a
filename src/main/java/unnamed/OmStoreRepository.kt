/*
 * Turns callback-based DataStoreRequest calls into cold Flows: collecting a flow suspends in send
 * until the request reports success or error, then emits one value. Failures are not thrown into
 * the flow; instead, each public method swaps a missing result for a placeholder object. Nothing
 * is shared between calls, and a request is sent only when its flow is collected.
 */
package unnamed

import com.minolio.base.data.datastore.DataStoreRequest
import com.minolio.base.data.datastore.openmarket.remote.ReqOMPostDetailData
import com.minolio.base.data.datastore.openmarket.remote.ReqOMPostDetailTop
import com.minolio.base.data.entity.common.GetCommonData
import com.minolio.base.data.entity.openmarket.PostDetailRoot
import com.minolio.base.data.entity.openmarket.PostUnitDataRoot
import com.minolio.base.infrastructure.DisplayMall
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** The open-market store's post detail: the post with its seller, and the seller's posts by page. */
class OmStoreRepository {

    /** The post; a failed request gives one whose end message is the failure's. */
    fun getPostDetailTop(displayMall: DisplayMall, postId: String): Flow<PostDetailRoot> = flow {
        val reply = send<ReqOMPostDetailTop, PostDetailRoot>(ReqOMPostDetailTop(), displayMall, RequestParams.create().apply { put("postId", postId) })
        // A success with null data also gets the placeholder, carrying the local fallback text
        // because no message came back; an error uses the server's msg when there is one.
        emit(reply.first ?: PostDetailRoot(null, null, reply.second ?: ResourceUtils.getString(StringRes2.post_detail_fail)))
    }

    /** A page (from 1) of the seller's posts; a failed request gives an empty page with nothing after it. */
    fun getPostDetailData(displayMall: DisplayMall, sellerId: String, postId: String, page: String): Flow<PostUnitDataRoot> = flow {
        val params = RequestParams.create().apply {
            put("selrhId", sellerId)
            put("postId", postId)
            put("page", page)
        }
        // Unlike the top request, the error message is dropped here; the placeholder echoes the
        // requested page.
        emit(send<ReqOMPostDetailData, PostUnitDataRoot>(ReqOMPostDetailData(), displayMall, params).first
            ?: PostUnitDataRoot(page, "false", null, arrayListOf(), "N", null))
    }

    /** The reply's data, or null and the failure's message. */
    private suspend fun <R : DataStoreRequest<R>, D> send(request: R, displayMall: DisplayMall, params: RequestParams): Pair<D?, String?> =
        suspendCancellableCoroutine { cont ->
            request.send(DataStoreRequest.SiteRequestConfig(displayMall.siteNo), params,
                object : ApiCallbacks.ResultCallback<R, GetCommonData<D>>() {
                    override fun onResultSuccess(fromCache: Boolean, request: R, data: GetCommonData<D>?) {
                        // fromCache is ignored, so cached and fresh replies resume alike; a resume
                        // after the collector was cancelled has no effect.
                        cont.resume(data?.data to null)
                    }

                    override fun onResultError(request: R, data: GetCommonData<D>?): Boolean {
                        cont.resume(null to data?.msg)
                        return true
                    }
                })
        }
}
