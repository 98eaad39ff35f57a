/*
 * Loads one page of items for the plan shop's current theme and turns the repository's ApiResource
 * flow into a flow of LoadResult values. The mutable page counter is shared between building the
 * request and mapping each response, since the collector reads worker.page at emit time. resetPage
 * returns the counter to 1, and nothing in this class moves it forward. The wrapped upstream is
 * collected on Dispatchers.IO.
 */
package unnamed

import com.minolio.base.data.entity.common.GetFrontCommonData
import com.minolio.base.data.entity.result.FrontResult
import com.minolio.feature.nontemplate.planshopdetail.data.entity.PlanShopItemInfo
import com.minolio.feature.nontemplate.planshopdetail.data.entity.PlanShopThemeItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn

class PlanShopEndlessApiWorker(
    val viewModelScope: CoroutineScope,
    private val repository: PlanShopRepository,
    private val fragmentBridgeCallback: FragmentBridgeCallback,
    private val logProvider: LogProvider,
) {

    /**
     * Page numbers start at 1. The value is read when the request is built and again when each
     * response is mapped.
     */
    var page = 1

    suspend fun loadEndlessDataInfo(state: PlanShopDetailState): Flow<LoadResult<PlanShopEndlessData>> {
        // Throws if currentThemeIndex is outside themeList.
        val item = state.themeList[state.currentThemeIndex]
        val params = SearchParams.create().apply {
            put("inflowSiteNo", state.planShopSiteNo)
            put("dispCmptId", state.dispCmptId)
            put("themeId", item.themeId)
            put("pageSize", "10")
            put("page", page.toString())
            put("cornrSetDivCd", item.cornrSetDivCd)
        }
        val result = repository.reqPlanShopThemeItems(fragmentBridgeCallback.displayMall, params)
        // flowOn moves collection of the repository flow and its mapping onto the IO dispatcher;
        // values reach the caller's collector in the caller's context.
        return PlanShopThemeFlow(result, this, item).flowOn(Dispatchers.IO)
    }


    fun resetPage() {
        page = 1
    }


    private class PlanShopThemeFlow(
        private val flow: Flow<ApiResource>,
        private val worker: PlanShopEndlessApiWorker,
        private val item: PlanShopThemeItem,
    ) : Flow<LoadResult<PlanShopEndlessData>> {
        /**
         * Each collect starts a fresh pass over the source flow with a new mapping collector.
         */
        override suspend fun collect(collector: FlowCollector<LoadResult<PlanShopEndlessData>>) {
            flow.collect(
                PlanShopThemeFlowCollector(collector, worker, item)
            )
        }

        private class PlanShopThemeFlowCollector(
            private val collector: FlowCollector<LoadResult<PlanShopEndlessData>>,
            private val worker: PlanShopEndlessApiWorker,
            private val item: PlanShopThemeItem,
        ) : FlowCollector<ApiResource> {
            override suspend fun emit(value: ApiResource) {
                // SUCCESS with a payload becomes Success. SUCCESS without one, and ERROR, become
                // Failure with value.data cast to FrontResult?. LOADING becomes Loading(false).
                val data = when (value.status) {
                    ApiStatus.SUCCESS -> {
                        val data = value.data as GetFrontCommonData<PlanShopItemInfo>?
                        data?.data?.let { planShopItemInfo ->
                            val cmptList: ArrayList<PlanShopCmptItem>?
                            val items = arrayListOf<Any>()
                            // 호텔기획전
                            if (planShopItemInfo.cornrSetDivCd == "40") {
                                // In this branch the helper fills items from the item list, and
                                // the component list comes from procTripTitle.
                                cmptList = procTripTitle(worker.page, item)
                                getPlanShopDetailHotelItemList(items, planShopItemInfo.itemList,
                                    worker.fragmentBridgeCallback,
                                    worker.logProvider)
                            } else {
                                val title = procTitle(worker.page, item)
                                // In this branch the single optional title is wrapped in a
                                // one-element list, or is null when procTitle returns null.
                                cmptList = title?.let { arrayListOf(it) }
                                items.addAll(procItems(planShopItemInfo,
                                    worker.fragmentBridgeCallback,
                                    worker.logProvider))
                            }
                            // The empty placeholder is built for every page but used only when no
                            // items were produced, so an empty page emits it in place of items.
                            val itemEmpty = procItemEmpty(worker.page)
                            if (items.isEmpty()) {
                                LoadResult.Success(PlanShopEndlessData(cmptList, itemEmpty, planShopItemInfo))
                            } else {
                                LoadResult.Success(PlanShopEndlessData(cmptList, items, planShopItemInfo))
                            }
                        } ?: LoadResult.Failure(FrontResultError(value.data as FrontResult?))

                    }
                    ApiStatus.ERROR -> {
                        LoadResult.Failure(FrontResultError(value.data as FrontResult?))
                    }
                    ApiStatus.LOADING -> {
                        LoadResult.Loading(false)
                    }
                }
                // Exactly one LoadResult is emitted for each upstream ApiResource.
                collector.emit(data)
            }
        }
    }
}
