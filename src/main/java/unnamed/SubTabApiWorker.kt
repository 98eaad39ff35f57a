/*
 * Extends the TV API worker base with one call. loadSubTab passes onLoading and onComplete to the
 * base's run, and inside it fetches the sub tab through subTabContent.
 */
package unnamed

import com.minolio.base.data.entity.ssgtv.unit.subtab.SsgTvSubTabItemDiData
import kotlinx.coroutines.CoroutineScope

/** Loads what a TV sub tab shows, with whether it is the last page and the ids of the videos shown. */
class SubTabApiWorker(scope: CoroutineScope, service: SsgTvService, bridgeCallback: PresenterContext) :
    SsgTvApiWorker(scope, service, bridgeCallback) {

    fun loadSubTab(
        data: SsgTvSubTabItemDiData,
        onSuccess: (List<HolderInfo>, Boolean, List<String>) -> Unit,
        onLoading: () -> Unit,
        onComplete: () -> Unit
    ) = run(onLoading, onComplete) {
        // A null result skips onSuccess; otherwise its three parts go out in order.
        subTabContent(data)?.let { (rows, isLast, ids) -> onSuccess(rows, isLast, ids) }
    }
}
