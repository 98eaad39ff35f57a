/*
 * Connects MenuRepository to the screens. loadMenu launches a coroutine in the given scope that
 * collects one getMenu flow and routes each ApiResult to onLoading, onSuccess or onFail.
 * MlnbApiWorker sends both the tab and category ids and builds the tab list with
 * MlnbCategoryProcessor; MenuApiWorker sends only the tab id and builds one page with its
 * MenuBuilder. Both pick the site number through menuSiteNo.
 */
package unnamed

import com.minolio.feature.mlnb.abcmm.data.entity.MLNBDiData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Turns a menu answer into what a page shows. */
interface MenuBuilder<T> {
    fun processMenu(data: MLNBDiData?): T
}

/** The menu request of a mall (forceSiteNo when given, else the screen's mall). */
private fun menuSiteNo(forceSiteNo: String?, bridgeCallback: BridgeCallback): String =
    forceSiteNo ?: bridgeCallback.displayMall?.siteNo.orEmpty()

/** Collects one menu request in scope: loading state changes, then success or failure. */
private fun CoroutineScope.loadMenu(
    repository: MenuRepository, siteNo: String, params: SearchParams,
    onSuccess: (MLNBDiData) -> Unit, onLoading: (Boolean) -> Unit, onFail: () -> Unit
): Job = launch {
    // Callbacks run in the order the flow emits: Loading(true), then Success or Error, then
    // Loading(false).
    repository.getMenu(siteNo, params).collect { result ->
        when (result) {
            is ApiResult.Loading -> onLoading(result.isLoading)
            is ApiResult.Success -> onSuccess(result.data)
            is ApiResult.Error -> onFail()
        }
    }
}

/** Loads the MLNB menu's tabs: the tab asked for (or the server's first) is the one selected. */
class MlnbApiWorker(
    private val repository: MenuRepository,
    private val processor: MlnbCategoryProcessor,
    private val scope: CoroutineScope,
    private val bridgeCallback: BridgeCallback,
    private val forceSiteNo: String?
) {
    fun loadMenuData(
        tabId: String, categoryId: String,
        onSuccess: (ArrayList<MenuData>) -> Unit, onLoading: (Boolean) -> Unit, onFail: () -> Unit
    ) {
        val params = SearchParams().apply {
            put("tabId", tabId)
            put("dispCtgId", categoryId)
        }
        scope.loadMenu(repository, menuSiteNo(forceSiteNo, bridgeCallback), params, { data ->
            onSuccess(processor.processMLNB(data, data.vsbTabTypCd ?: tabId, categoryId))
        }, onLoading, onFail)
    }
}

/** Loads the menu of one tab and builds its page through the processor. */
class MenuApiWorker<T>(
    private val forceSiteNo: String?,
    private val repository: MenuRepository,
    private val scope: CoroutineScope,
    private val bridgeCallback: BridgeCallback,
    private val processor: MenuBuilder<T>
) {
    /**
     * Builds the same worker from arguments in another order, with forceSiteNo last.
     */
    constructor(repository: MenuRepository, scope: CoroutineScope, bridgeCallback: BridgeCallback, processor: MenuBuilder<T>, forceSiteNo: String?) :
        this(forceSiteNo, repository, scope, bridgeCallback, processor)

    fun loadMenuData(tabId: String?, onSuccess: (T) -> Unit, onLoading: (Boolean) -> Unit, onFail: () -> Unit) {
        // A null tabId is sent as an empty string.
        val params = SearchParams().apply { put("tabId", tabId.orEmpty()) }
        scope.loadMenu(repository, menuSiteNo(forceSiteNo, bridgeCallback), params,
            { onSuccess(processor.processMenu(it)) }, onLoading, onFail)
    }
}
