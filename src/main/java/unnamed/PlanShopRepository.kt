/*
 * Wraps two callback-based requests to the mall's site: the plan shop info as a suspend call, and
 * theme item pages as a flow that emits loading and then the result. Both requests send the same
 * site config, built from the display mall's site number.
 */
package unnamed

import com.minolio.base.data.datastore.DataStoreRequest
import com.minolio.base.data.datastore.planshopdetail.ReqPlanShopInfo
import com.minolio.base.data.datastore.planshopdetail.ReqPlanShopItem
import com.minolio.base.data.entity.common.GetFrontCommonData
import com.minolio.base.data.entity.common.planshopdetail.PlanShopInfo
import com.minolio.base.data.entity.common.planshopdetail.PlanShopItemInfo
import com.minolio.base.infrastructure.DisplayMall
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** The plan shop detail's requests: the plan shop's header and themes, and a theme's items page by page. */
class PlanShopRepository : IRepository {

    /** The plan shop's reply (an error reply as well), or null when the server was not reached. */
    suspend fun reqPlanShopInfo(displayMall: DisplayMall, params: SearchParams): GetFrontCommonData<PlanShopInfo>? =
        suspendCancellableCoroutine { cont ->
            ReqPlanShopInfo().send(DataStoreRequest.SiteRequestConfig(displayMall.siteNo), params,
                object : ApiCallbacks.ResultCallback<ReqPlanShopInfo, GetFrontCommonData<PlanShopInfo>>() {
                    override fun onResultSuccess(fromCache: Boolean, request: ReqPlanShopInfo, data: GetFrontCommonData<PlanShopInfo>?) {
                        // Success and error both resume with the reply, so a caller can tell them
                        // apart only by the data itself.
                        cont.resume(data)
                    }

                    override fun onResultError(request: ReqPlanShopInfo, data: GetFrontCommonData<PlanShopInfo>?): Boolean {
                        cont.resume(data)
                        return true
                    }
                })
        }

    /** A page of a theme's items: loading, then the reply (SUCCESS) or the error reply (ERROR). */
    fun reqPlanShopThemeItems(displayMall: DisplayMall, params: SearchParams): Flow<ApiResource> = callbackFlow {
        // Loading goes out first, before the request is sent, so collectors can show progress at
        // once.
        trySend(ApiResource.loading())
        ReqPlanShopItem().send(DataStoreRequest.SiteRequestConfig(displayMall.siteNo), params,
            object : ApiCallbacks.ResultCallback<ReqPlanShopItem, GetFrontCommonData<PlanShopItemInfo>>() {
                override fun onResultSuccess(fromCache: Boolean, request: ReqPlanShopItem, data: GetFrontCommonData<PlanShopItemInfo>?) {
                    trySend(ApiResource(ApiStatus.SUCCESS, data))
                    // Closing after the one result ends the flow, and the item already sent is
                    // still delivered to the collector.
                    close()
                }

                override fun onResultError(request: ReqPlanShopItem, data: GetFrontCommonData<PlanShopItemInfo>?): Boolean {
                    // An error is emitted as a value, not thrown, so the flow completes normally
                    // either way.
                    trySend(ApiResource(ApiStatus.ERROR, data))
                    close()
                    return true
                }
            })
        // Keeps the producer suspended until close or cancellation; callbackFlow throws if its
        // block returns without it.
        awaitClose()
    }
}
