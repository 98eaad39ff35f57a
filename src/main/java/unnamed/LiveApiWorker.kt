/*
 * Reloads the live broadcast through the SsgTvService inside the base worker's run and turns a
 * non-null answer into a single live row.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** Loads the TV page's live broadcasts again, as one live row. */
class LiveApiWorker(scope: CoroutineScope, service: SsgTvService, bridgeCallback: PresenterContext) :
    SsgTvApiWorker(scope, service, bridgeCallback) {

    fun loadLive(live: SsgTvLiveUiData, onSuccess: (List<HolderInfo>) -> Unit, onLoading: () -> Unit, onComplete: () -> Unit) =
        run(onLoading, onComplete) {
            // A null answer calls no onSuccess.
            service.getLive(bridgeCallback.displayMall)?.let { onSuccess(listOf(liveRow(it))) }
        }
}
