/*
 * Wraps the callback request for more trip main data in a suspend function, asking for the plan
 * shop type one page at a time. The coroutine resumes once from whichever callback fires. It gets
 * the page's data on success and null on an error or an empty response, so callers only test for
 * null.
 */
package unnamed

import com.minolio.base.data.datastore.DataStoreRequest
import com.minolio.base.data.datastore.trip.ReqTripMainMoreData
import com.minolio.base.data.entity.common.GetCommonData
import com.minolio.base.data.entity.trip.TripMainItem
import com.minolio.base.infrastructure.DisplayMall
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** The trip mall's plan shops, page by page (the flight data of type planshop). */
class TripRepository : IRepository {

    /** A page of plan shops (their banners, and whether a next page follows), or null when the request failed. */
    suspend fun getPlanShops(displayMall: DisplayMall, page: Int): TripMainItem? = suspendCancellableCoroutine { cont ->
        val params = RequestParams.create().apply {
            put("siteNo", displayMall.siteNo)
            put("typeId", "planshop")
            put("page", page.toString())
            // The page size goes as the string "3", like every other value here.
            put("pageSize", PAGE_SIZE)
        }
        ReqTripMainMoreData(false).send(DataStoreRequest.SiteRequestConfig(displayMall.siteNo), params,
            object : ApiCallbacks.ResultCallback<ReqTripMainMoreData, GetCommonData<TripMainItem>>() {
                override fun onResultSuccess(fromCache: Boolean, request: ReqTripMainMoreData, data: GetCommonData<TripMainItem>?) {
                    // A success whose body or data is null also resumes with null, the same as a
                    // failure.
                    cont.resume(data?.data)
                }

                override fun onResultError(request: ReqTripMainMoreData, data: GetCommonData<TripMainItem>?): Boolean {
                    cont.resume(null)
                    return true
                }
            })
    }

    companion object {
        const val PAGE_SIZE = "3"
    }
}
