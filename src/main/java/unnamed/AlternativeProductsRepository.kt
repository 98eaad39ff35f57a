/*
 * Turns the callback-based replacement item request into a suspending call. getAlternativeProducts
 * sends the item id and site number, addressed to the given display mall's site. It resumes the
 * coroutine once: with the response's data on success, or with null on error.
 */
package unnamed

import com.minolio.base.data.datastore.DataStoreRequest
import com.minolio.base.data.datastore.base.replace.ReqReplaceItem
import com.minolio.base.data.entity.common.GetFrontCommonData
import com.minolio.base.data.entity.common.frequently.Frequently
import com.minolio.base.infrastructure.DisplayMall
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** The alternatives layer's request: the items that can replace an item. */
class AlternativeProductsRepository : IRepository {

    /** The item's alternatives under their title, or null when the request failed. */
    suspend fun getAlternativeProducts(displayMall: DisplayMall, productKey: ProductKey): Frequently? =
        suspendCancellableCoroutine { cont ->
            val params = RequestParams.create().apply {
                put("itemId", productKey.itemId)
                put("siteNo", productKey.siteNo)
            }
            // The request goes to displayMall's site, while the params carry the product key's own
            // siteNo, so the two can differ.
            ReqReplaceItem().send(DataStoreRequest.SiteRequestConfig(displayMall.siteNo), params,
                object : ApiCallbacks.ResultCallback<ReqReplaceItem, GetFrontCommonData<Frequently?>>() {
                    override fun onResultSuccess(fromCache: Boolean, request: ReqReplaceItem, data: GetFrontCommonData<Frequently?>?) {
                        // A success whose body or data is null also resumes with null, so callers
                        // cannot tell an empty answer from a failure.
                        cont.resume(data?.data)
                    }

                    override fun onResultError(request: ReqReplaceItem, data: GetFrontCommonData<Frequently?>?): Boolean {
                        // Every error ends as null for the caller. If the coroutine was cancelled
                        // first, suspendCancellableCoroutine ignores this resume.
                        cont.resume(null)
                        return true
                    }
                })
        }
}

/** The alternatives layer's repository, under the name the layer injects. */
typealias AlternativeRepository = AlternativeProductsRepository
