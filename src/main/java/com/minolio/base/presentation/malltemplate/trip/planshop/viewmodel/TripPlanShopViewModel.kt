/*
 * Loads plan shops page by page and collects every banner in planShops. After each page it
 * rebuilds the plan row from all names so far and places that page's banners as rows. A tap on a
 * tab calls selectPlan, which posts two events on the channel for the screen to collect: first the
 * chosen tab, then a scroll.
 */
package com.minolio.base.presentation.malltemplate.trip.planshop.viewmodel

import androidx.lifecycle.viewModelScope
import com.infrastructure.vm.GlobalViewModel
import com.minolio.base.data.entity.BannerList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import unnamed.HolderInfo
import unnamed.IRepository
import unnamed.MallRowHolder
import unnamed.MallRowUiData
import unnamed.MallTabsUiData
import unnamed.PresenterContext
import unnamed.TripHelper
import unnamed.TripPlanEvent
import unnamed.TripPlanHolder
import unnamed.TripRepository

/**
 * The trip mall's plan shops: the plan row (a tab per plan shop, section 0) over the plan shops'
 * banners (section 1), page after page; choosing a tab scrolls to its plan shop.
 */
class TripPlanShopViewModel(
    private val repository: TripRepository,
    private val tripHelper: TripHelper,
    bridgeCallback: PresenterContext,
) : GlobalViewModel(bridgeCallback) {
    /**
     * The channel is buffered, so trySend in selectPlan succeeds while the buffer has room.
     * receiveAsFlow hands each event to a single collector.
     */
    private val eventChannel = Channel<TripPlanEvent>(Channel.BUFFERED)
    val eventChannelFlow = eventChannel.receiveAsFlow()

    /**
     * Holds the banners of every loaded page in order; tab i of the plan row names planShops[i].
     */
    private val planShops = ArrayList<BannerList>()
    private var page = 0

    override fun getIRepository(): IRepository = repository

    override fun loadInit() {
        // Clearing together with the page reset keeps a reload from doubling the tabs.
        planShops.clear()
        page = 0
        loadApi()
    }

    override fun loadApi() {
        showLoading()
        viewModelScope.launch {
            val data = repository.getPlanShops(bridgeCallback.displayMall, page + 1)
            hideLoading()
            if (data == null) {
                networkFail()
                return@launch
            }
            networkSuccess()
            // Captured before page++, so the first page replaces the shops section and later pages
            // are appended to it.
            val firstPage = page == 0
            page++
            val banners = data.banrList.orEmpty()
            planShops.addAll(banners)
            processVM(data.hasNext != "Y") {
                // An empty maiTitleNm1 falls back to the banner's title; the rows below use the
                // same rule.
                val names = planShops.map { it.maiTitleNm1.ifEmpty { it.title } }
                // The plan row is a single holder carrying every name so far, starting at tab 0;
                // with no shops the section is emptied instead.
                setHolderInfoList(if (names.isEmpty()) emptyList() else listOf(HolderInfo(TripPlanHolder::class.java, MallTabsUiData(names, 0, ::selectPlan))), SECTION_PLAN)
                val rows = banners.map { HolderInfo(MallRowHolder::class.java, MallRowUiData(it.maiTitleNm1.ifEmpty { it.title }, it.subtitlNm1, it.imgFileNm, it.lnkdUrl)) }
                if (firstPage) setHolderInfoList(rows, SECTION_SHOPS) else addHolderInfoList(rows, SECTION_SHOPS)
            }
        }
    }

    /** The plan shop of the plan row's tab at index: the tab is chosen and its banner scrolled to, under the plan row. */
    fun selectPlan(index: Int) {
        eventChannel.trySend(TripPlanEvent.PlanItemUpdate(index))
        // This is the number of rows in the plan section, which is 1 after any non-empty page and
        // 0 if the section is missing. Example: tab 2 with one plan row scrolls to position 3,
        // with an offset of 44 dp converted to pixels.
        val planRows = findSection(SECTION_PLAN)?.size ?: 0
        eventChannel.trySend(TripPlanEvent.Scroll(planRows + index, tripHelper.dpToPx(PLAN_ROW_DP)))
    }

    companion object {
        const val SECTION_PLAN = 0
        const val SECTION_SHOPS = 1

        /** The height of the plan row, that a chosen plan shop shows under. */
        const val PLAN_ROW_DP = 44
    }
}
