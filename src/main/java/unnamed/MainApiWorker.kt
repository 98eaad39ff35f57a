/*
 * Fetches the TV main page on the worker's scope and turns it into list rows: an optional title
 * row, the sub tab bar, and the current tab's content. Callers get onLoading at once, then
 * onSuccess or onFail from the coroutine.
 */
package unnamed

import com.minolio.base.data.entity.ssgtv.unit.subtab.SsgTvSubTabItemDiData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Loads the TV page: its title, its sub tabs (the current one is kept, else the one it was opened
 * for, else the first) and what the current one shows.
 */
class MainApiWorker(scope: CoroutineScope, service: SsgTvService, bridgeCallback: PresenterContext) :
    SsgTvApiWorker(scope, service, bridgeCallback) {

    fun loadMain(
        state: SsgTvState,
        onSuccess: (List<HolderInfo>, Boolean, CategoryData?) -> Unit,
        onLoading: () -> Unit,
        onFail: () -> Unit
    ) {
        onLoading()
        scope.launch {
            // The tab already shown wins over the inflow tab, so a reload stays on the same tab.
            val wanted = state.currentSubTabData?.dispVodcBrocId ?: state.inflowSubTabId
            val main = service.getMain(bridgeCallback.displayMall, wanted)
            val tabs = main?.subTabList.orEmpty()
            // A wanted id that is missing from the new list falls back to the first tab, and an
            // empty list leaves no current tab.
            val current: SsgTvSubTabItemDiData? = tabs.firstOrNull { it.dispVodcBrocId == wanted } ?: tabs.firstOrNull()
            val content = current?.let { subTabContent(it) }
            // A failed content load fails the whole page. With no tabs there is nothing to load,
            // and the page still succeeds.
            if (main == null || (current != null && content == null)) {
                onFail()
                return@launch
            }
            // The chosen tab is stored only on success, so a failed load keeps the previous one.
            state.currentSubTabData = current
            val rows = ArrayList<HolderInfo>()
            main.titleUnit?.let { rows.add(HolderInfo(MallRowHolder::class.java, MallRowUiData(it.maiTitleNm1, it.maiTitleNm2, it.imgFileNm, null))) }
            if (current != null) rows.add(HolderInfo(SsgTvSubTabHolder::class.java, SsgTvSubTabUiData(tabs, current)))
            content?.first?.let { rows.addAll(it) }
            // The content's second value is passed on as it is; with no tab it is true. The
            // category argument is always null here.
            onSuccess(rows, content?.second ?: true, null)
        }
    }
}
