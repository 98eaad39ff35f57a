/*
 * Loads a brand-store header in a coroutine on the given scope and reports each result through
 * callbacks. The request carries a fixed site number and the store id, and each status the
 * repository flow emits is handled in turn: success checks detail codes, maps the header, takes
 * the current menu and then ends loading, while errors call onError and then end loading.
 */
package unnamed

import com.infrastructure.data.DisplayMall
import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreMenuItemDiData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FamilyHeaderLoader(
    private val repository: MallHeaderRepository,
    private val scope: CoroutineScope
) {
    private val headerMapper = HeaderMapper()

    fun loadHeader(
        displayMall: DisplayMall,
        storeId: String?,
        brandStoreErrMsgHelper: BrandStoreErrorHelper,
        onSuccess: (header: BrandStoreHeaderUiData, menuData: BrandStoreMenuItemDiData?) -> Unit,
        onLoading: (loading: Boolean) -> Unit,
        onError: () -> Unit
    ) {
        scope.launch {
            val searchParams = SearchParams.create().apply {
                put("dispSiteNo", "6005")
                put("spcshopId", storeId)
            }

            repository.loadHeader(displayMall, searchParams).collect { wrapper ->
                when (wrapper.status) {
                    ApiStatus.SUCCESS -> {
                        brandStoreErrMsgHelper.checkDtlCode(wrapper.data)
                        val header = headerMapper.procHeader(wrapper.data?.data)
                        val menuData = wrapper.data?.data?.menuCurrent
                        onSuccess(header, menuData)
                        // Loading ends after onSuccess, so callers receive the data first.
                        onLoading(false)
                    }
                    // Only an explicit isLoading of true raises loading; null or false is ignored.
                    ApiStatus.LOADING -> if (wrapper.isLoading == true) onLoading(true)
                    ApiStatus.ERROR -> {
                        onError()
                        onLoading(false)
                    }
                }
            }
        }
    }
}
