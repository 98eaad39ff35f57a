/*
 * Wraps the callback-based event list request in a suspending call. The coroutine stays suspended
 * until the request reports success or error, then resumes with the payload's data or with null,
 * so a caller gets one nullable result instead of callbacks.
 */
package unnamed

import com.minolio.base.data.datastore.DataStoreRequest
import com.minolio.base.data.datastore.event.ReqEventList
import com.minolio.base.data.entity.common.GetCommonData
import com.minolio.base.data.entity.event.EventListDiData
import com.minolio.base.infrastructure.DisplayMall
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** The event page's request: the mall's events. */
class EventRepository : IRepository {

    /** The events, or null when the request failed. */
    suspend fun getEvents(displayMall: DisplayMall): EventListDiData? = suspendCancellableCoroutine { cont ->
        ReqEventList().send(DataStoreRequest.SiteRequestConfig(displayMall.siteNo),
            object : ApiCallbacks.ResultCallback<ReqEventList, GetCommonData<EventListDiData>>() {
                // fromCache is not read, so cached and fresh answers resume alike; a null body
                // also yields null.
                override fun onResultSuccess(fromCache: Boolean, request: ReqEventList, data: GetCommonData<EventListDiData>?) {
                    cont.resume(data?.data)
                }

                override fun onResultError(request: ReqEventList, data: GetCommonData<EventListDiData>?): Boolean {
                    // Errors resume with null rather than throwing, so callers must treat null as
                    // failure.
                    cont.resume(null)
                    return true
                }
            })
    }
}
