/*
 * Wraps the callback request for the trip main in a suspend function, sending the site number,
 * item image width and tab id. The coroutine resumes once, with the whole response on success or
 * null when the request fails.
 */
package unnamed

import com.minolio.base.data.datastore.DataStoreRequest
import com.minolio.base.data.datastore.trip.ReqTripMain
import com.minolio.base.data.entity.common.GetCommonData
import com.minolio.base.data.entity.trip.TripMain
import com.minolio.base.infrastructure.DisplayMall
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** The trip mall flight page's request: its sections for a journey type (tab), or the server's own. */
class TripService {

    /** The flight main, or null when the request failed. */
    suspend fun getFlightMain(displayMall: DisplayMall, tabId: String?): GetCommonData<TripMain>? = suspendCancellableCoroutine { cont ->
        val params = RequestParams.create().apply {
            put("siteNo", displayMall.siteNo)
            put("itemImgSize", ImageSizeUtil.getItemImageWidth())
            // A null tab id goes as an empty string.
            put("tabId", tabId.orEmpty())
        }
        ReqTripMain().send(DataStoreRequest.SiteRequestConfig(displayMall.siteNo), params,
            object : ApiCallbacks.ResultCallback<ReqTripMain, GetCommonData<TripMain>>() {
                override fun onResultSuccess(fromCache: Boolean, request: ReqTripMain, data: GetCommonData<TripMain>?) {
                    // takeIf keeps the response only when its data is set, so a body with null
                    // data reaches the caller as null, like a failure.
                    cont.resume(data?.takeIf { it.data != null })
                }

                override fun onResultError(request: ReqTripMain, data: GetCommonData<TripMain>?): Boolean {
                    cont.resume(null)
                    return true
                }
            })
    }
}
