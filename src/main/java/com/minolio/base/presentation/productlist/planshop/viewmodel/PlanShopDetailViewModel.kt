/*
 * initPlanShopDetailState must run before loadInit, which does nothing while state is null.
 * loadInit fetches the plan shop info and sends the title. It stops at a sign-in reply or an ended
 * shop; otherwise it sets up the themes and calls loadApi. loadApi lets the worker stream pages of
 * the current theme, and onPage moves the worker's page or the theme index before appending rows.
 * state and worker are shared by these steps, and every event reaches the screen through the
 * buffered channel.
 */
package com.minolio.base.presentation.productlist.planshop.viewmodel

import androidx.lifecycle.viewModelScope
import com.infrastructure.vm.GlobalViewModel
import com.minolio.base.R
import com.minolio.base.SsgApplication
import com.minolio.base.data.entity.common.planshopdetail.GroupPlanShop
import com.minolio.base.data.entity.common.planshopdetail.PlanShopInfo
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import unnamed.HolderInfo
import unnamed.IRepository
import unnamed.LoadResult
import unnamed.LogProvider
import unnamed.MallRowHolder
import unnamed.PlanShopDetailEventListener
import unnamed.PlanShopDetailHolder
import unnamed.PlanShopDetailState
import unnamed.PlanShopEndlessApiWorker
import unnamed.PlanShopEndlessData
import unnamed.PlanShopEvent
import unnamed.PlanShopRepository
import unnamed.PresenterContext
import unnamed.SearchParams

/**
 * The plan shop detail: its header (section 0), then its themes' items (section 1), theme after
 * theme and page after page from the theme the link names. An ended plan shop shows its end
 * layer, one for signed-in shoppers asks to sign in, a failed load says so and closes.
 */
class PlanShopDetailViewModel(private val repository: PlanShopRepository, bridgeCallback: PresenterContext) :
    GlobalViewModel(bridgeCallback), PlanShopDetailEventListener {
    /**
     * The channel is buffered, so trySend from onPage and the click callbacks succeeds while the
     * buffer has room. Each event reaches only one collector.
     */
    private val eventChannel = Channel<PlanShopEvent>(Channel.BUFFERED)

    /** What the screen is told once: title, scroll, popups, links, the page log. */
    val eventChannelFlow = eventChannel.receiveAsFlow()

    /**
     * The worker holds the page counter that onPage and startThemes advance and reset.
     */
    private val worker = PlanShopEndlessApiWorker(viewModelScope, repository, bridgeCallback, LogProvider(bridgeCallback))
    /**
     * Null until initPlanShopDetailState runs; loadInit and loadApi return at once while it is
     * null.
     */
    private var state: PlanShopDetailState? = null

    override fun getIRepository(): IRepository = repository

    fun initPlanShopDetailState(planShopId: String, dispCmptId: String?, themeId: String, forcedSiteNo: Boolean, url: String?) {
        state = PlanShopDetailState(planShopId, dispCmptId, themeId, forcedSiteNo, url)
    }

    override fun loadInit() {
        // Read into a local once, so the launched block keeps working on this state even if
        // initPlanShopDetailState replaces it in the meantime.
        val state = state ?: return
        showLoading()
        viewModelScope.launch {
            val params = SearchParams.create().apply {
                put("planShopId", state.planShopId)
                put("dispCmptId", state.dispCmptId)
                put("themeId", state.themeId)
                // siteNo is sent only when the link forces it, and then it comes from the display
                // mall.
                if (state.forcedSiteNo) put("siteNo", bridgeCallback.displayMall.siteNo)
            }
            val reply = repository.reqPlanShopInfo(bridgeCallback.displayMall, params)
            val info = reply?.data
            hideLoading()
            // A null reply, a reply not marked as success, or missing data all count as failure.
            // The toast shows the reply's message when it is non-empty and the app's fallback text
            // otherwise.
            if (reply == null || !reply.isSuccess || info == null) {
                networkFail()
                eventChannel.send(PlanShopEvent.ShowToast(reply?.msg?.takeIf { it.isNotEmpty() }
                    ?: SsgApplication.getContext().getString(R.string.planshop_load_failed)))
                return@launch
            }
            networkSuccess()
            // The title goes out before the sign-in and end checks, so the screen gets it even
            // when loading stops at one of them.
            eventChannel.send(PlanShopEvent.TitleChanged(info))
            if (reply.dtlCode == DTL_LOGIN_REQUIRED) {
                eventChannel.send(PlanShopEvent.ShowConfirm(reply.dtlMsg))
                return@launch
            }
            // Only exactly "Y" counts as an ended plan shop.
            if (info.endYn == "Y") {
                eventChannel.send(PlanShopEvent.ShowEndPopup(info))
                return@launch
            }
            startThemes(state, info)
            // The page log is sent after the themes are set up and before the first page loads.
            eventChannel.send(PlanShopEvent.SendLog)
            loadApi()
        }
    }

    private fun startThemes(state: PlanShopDetailState, info: PlanShopInfo) {
        // The plan shop's own site number is used, or the display mall's when it is null.
        state.planShopSiteNo = info.siteNo ?: bridgeCallback.displayMall.siteNo
        state.themeList = info.themeList.orEmpty()
        // Loading starts at the theme the link names; when none matches, indexOfFirst gives -1 and
        // coerceAtLeast(0) starts at the first theme. Example: for themes [a, b, c], themeId b
        // gives 1 and an unknown id gives 0.
        state.currentThemeIndex = state.themeList.indexOfFirst { it.themeId == state.themeId }.coerceAtLeast(0)
        worker.resetPage()
        // The flag is true when there are no themes. The header replaces section 0, and section 1
        // is emptied for the pages to come.
        processVM(state.themeList.isEmpty()) {
            setHolderInfoList(listOf(HolderInfo(PlanShopDetailHolder::class.java, info)), SECTION_HEADER)
            setHolderInfoList(emptyList(), SECTION_ITEMS)
        }
    }

    /** The next page of the current theme (or the first of the next theme). */
    override fun loadApi() {
        val state = state ?: return
        // Returns when the theme index is past the last theme or the theme list is empty, so no
        // request follows the last page.
        if (state.currentThemeIndex !in state.themeList.indices) return
        showLoading()
        viewModelScope.launch {
            // Loading results change nothing. A failure passes true to processVM without adding
            // rows.
            worker.loadEndlessDataInfo(state).collect { result ->
                when (result) {
                    is LoadResult.Success -> onPage(state, result.data)
                    is LoadResult.Failure -> {
                        networkFail()
                        processVM(true) {}
                    }
                    is LoadResult.Loading -> {}
                }
            }
        }
    }

    private fun onPage(state: PlanShopDetailState, data: PlanShopEndlessData) {
        // True only when section 1 exists and holds no rows yet; a missing section gives false.
        val firstShown = findSection(SECTION_ITEMS)?.size == 0
        // A theme with more pages keeps its index and asks for the next page. Otherwise the next
        // loadApi starts the next theme at its first page. Example: with two themes, the last page
        // of theme 0 moves the index to 1 and the last page of theme 1 moves it to 2. That makes
        // the flag below true and makes loadApi return early.
        if (data.itemInfo.hasNext == "Y") {
            worker.page++
        } else {
            state.currentThemeIndex++
            worker.resetPage()
        }
        processVM(state.currentThemeIndex >= state.themeList.size) {
            // A page's component titles are added before its items.
            addHolderInfoList(data.cmptList.orEmpty().map { HolderInfo(MallRowHolder::class.java, it.title) }, SECTION_ITEMS)
            // Only entries that already are HolderInfo are kept.
            addHolderInfoList(data.items.filterIsInstance<HolderInfo>(), SECTION_ITEMS)
        }
        hideLoading()
        networkSuccess()
        // A link that names a theme starts the list at it: its title goes to the top.
        if (firstShown && state.themeId.isNotEmpty()) eventChannel.trySend(PlanShopEvent.ScrollToPosition(1, 0))
    }

    override fun onRelatedPlanShopClicked(list: ArrayList<*>) {
        // Only GroupPlanShop entries are passed on, in a new list.
        eventChannel.trySend(PlanShopEvent.ShowGroupPopup(ArrayList(list.filterIsInstance<GroupPlanShop>())))
    }

    override fun onWebViewUrl(url: String?) {
        eventChannel.trySend(PlanShopEvent.OpenUrl(url))
    }

    companion object {
        const val SECTION_HEADER = 0
        const val SECTION_ITEMS = 1

        /** The detail code of a reply for a plan shop that only signed-in shoppers may see. */
        const val DTL_LOGIN_REQUIRED = "LOGIN_REQUIRED"
    }
}
