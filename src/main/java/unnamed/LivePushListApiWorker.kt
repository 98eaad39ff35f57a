/*
 * Fetches the ids of broadcasts with an alarm set and calls onLoading before the coroutine starts.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Loads the live broadcasts (their ids) whose alarm the member turned on. */
class LivePushListApiWorker(scope: CoroutineScope, service: SsgTvService, bridgeCallback: PresenterContext) :
    SsgTvApiWorker(scope, service, bridgeCallback) {

    fun getPushList(onSuccess: (List<String>?) -> Unit, onLoading: () -> Unit, onComplete: () -> Unit) {
        onLoading()
        scope.launch {
            val data = service.getPushList(bridgeCallback.displayMall)
            // A non-null answer goes to onSuccess alone, its pushList possibly null; onComplete
            // runs only when no answer came.
            if (data != null) onSuccess(data.pushList) else onComplete()
        }
    }
}
