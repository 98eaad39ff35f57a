/*
 * Builds and updates the list model for a TV screen by feeding holders, each tagged with a section
 * key, into the base view model's list. loadInit fetches the main payload and appends each holder
 * under a new key taken from the shared sectionKey counter. loadApi keeps paging, either by the
 * stored category or by the generic endless worker. Selecting a sub-tab, category, image tab or
 * live item replaces or patches sections in place, and some handlers reset the counter so later
 * appends follow the chosen section. ssgTvState and the workers hold the current sub-tab, last
 * category, paging and exclude parameters between calls.
 */
package com.minolio.base.presentation.malltemplate.ssg.ssgtv.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.infrastructure.vm.GlobalViewModel
import com.minolio.base.data.entity.ssgtv.unit.subtab.SsgTvSubTabItemDiData
import unnamed.CategoryData
import unnamed.EndlessApiWorker
import unnamed.HolderInfo.IndexInfo
import unnamed.IRepository
import unnamed.LiveApiWorker
import unnamed.LiveCampaignBannerApiWorker
import unnamed.LiveCategoryApiWorker
import unnamed.LiveDataUtil
import unnamed.LivePushListApiWorker
import unnamed.LivePushStore
import unnamed.LoginChecker
import unnamed.MainApiWorker
import unnamed.PresenterContext
import unnamed.SsgTvAction
import unnamed.SsgTvContract
import unnamed.SsgTvLiveUiData
import unnamed.SsgTvSection
import unnamed.SsgTvService
import unnamed.SsgTvState
import unnamed.SsgTvSubTabUiData
import unnamed.SubTabApiWorker
import java.util.concurrent.atomic.AtomicInteger

/**
 * TV 화면 로직을 담당하는 ViewModel
 */
class SsgTvViewModel(
    private val service: SsgTvService,
    bridgeCallback: PresenterContext
) : GlobalViewModel(bridgeCallback), SsgTvContract {

    /**
     * 상태 관리 객체
     */
    private val ssgTvState = SsgTvState()

    /**
     * 섹션 키 카운터
     */
    internal val sectionKey = AtomicInteger()

    
    /**
     * API Worker
     */
    private var mainApiWorker = MainApiWorker(viewModelScope, service, bridgeCallback)
    /**
     * Every worker shares viewModelScope, the service and the bridge callback, so their coroutines
     * are cancelled when this view model is cleared.
     */
    private var subTabApiWorker = SubTabApiWorker(viewModelScope, service, bridgeCallback)
    private var liveApiWorker = LiveApiWorker(viewModelScope, service, bridgeCallback)
    private var endlessApiWorker = EndlessApiWorker(viewModelScope, service, bridgeCallback)
    private var ssgLivePushListApiWorker = LivePushListApiWorker(viewModelScope, service, bridgeCallback)
    private var ssgLiveCategoryApiWorker = LiveCategoryApiWorker(viewModelScope, service, bridgeCallback)
    private var ssgLiveCampaignBannerApiWorker = LiveCampaignBannerApiWorker(viewModelScope, service, bridgeCallback)

    /**
     * 액션 이벤트
     */
    private val _ssgTvAction = MutableLiveData<SsgTvAction>()
    /**
     * The injected service also serves as the repository the base class asks for.
     */
    override fun getIRepository(): IRepository = service
    val ssgTvAction: LiveData<SsgTvAction>
        get() = _ssgTvAction

    /**
     * Scans dataList in order and returns the IndexInfo of the first holder whose clazz equals the
     * section's holderClass. It returns null when the list is unset or empty, or when nothing
     * matches.
     */
    internal fun getSectionKey(type: SsgTvSection): IndexInfo? {
        dataList.value?.forEach { holderInfo ->
            if (type.holderClass == holderInfo.clazz) {
                return holderInfo.indexInfo
            }
        }
        return null
    }

    // 서브탭 유형 코드 "30"이 라이브 탭
    internal fun isSsgLiveTab(tabTypeCd: String?) = tabTypeCd == "30"

    /**
     * Banners go into the section right after the sub-tab list: a sub-tab list at key 4 puts them
     * in key 5, with item indexes 0, 1 and so on. Logged-out users get nothing, and the sectionKey
     * counter is not advanced here.
     */
    internal fun loadCampaignBannerAndInsertAfterSubTab(indexInfo: IndexInfo) {
        val nextSectionKey = indexInfo.sectionKey + 1
        if (LoginChecker.isLogin()) {
            ssgLiveCampaignBannerApiWorker.loadData(
                onSuccess = { holderInfoList ->
                    processVM {
                        // An empty result leaves the list and its sections untouched.
                        if (holderInfoList.isNotEmpty()) {
                            holderInfoList.forEachIndexed { index, holderInfo ->
                                addHolderInfoList(holderInfo, nextSectionKey, index)
                            }
                            updateSection(nextSectionKey)
                        }
                    }
                },
                onLoading = { showLoading() },
                onComplete = { hideLoading() }
            )
        }
    }

    /**
     * Pages through ssgTvState.lastCategoryData. Each returned holder gets its own new section
     * key, and loading is hidden on success as well as on completion.
     */
    private fun loadCategoryEndless() {
        ssgLiveCategoryApiWorker.loadData(
            ssgTvState.lastCategoryData,
            onSuccess = { holderInfoList, isLast ->
                processVM(isLast) {
                    holderInfoList.forEach { holderInfo ->
                        addHolderInfoList(holderInfo, sectionKey.incrementAndGet())
                    }
                }
                hideLoading()
            },
            onLoading = { showLoading() },
            onComplete = { hideLoading() }
        )
    }

    /**
     * Endless paging for the current sub-tab, using the parameters set in loadInit and
     * onSubTabSelected. Keys are assigned the same way as in category paging.
     */
    private fun loadEndless() {
        endlessApiWorker.loadEndless(
            onSuccess = { holderInfoList, isLast ->
                processVM(isLast) {
                    holderInfoList.forEach { holderInfo ->
                        addHolderInfoList(holderInfo, sectionKey.incrementAndGet())
                    }
                }
                hideLoading()
            },
            onComplete = { hideLoading() }
        )
    }

    /**
     * Replaces every section below the sub-tab list with the new tab's content. onFinished runs
     * after the processVM call returns.
     */
    private fun loadSubTab(
        data: SsgTvSubTabItemDiData,
        indexInfo: IndexInfo,
        onFinished: () -> Unit = {}
    ) {
        subTabApiWorker.loadSubTab(
            data,
            onSuccess = { holderInfoList, isLast, excludeIds ->
                ssgTvState.lastCategoryData = null
                endlessApiWorker.updateEndlessExcludeIds(excludeIds)
                processVM(isLast) {
                    // Sections after the sub-tab list are dropped and the counter is rewound to
                    // its key. With the sub-tab list at key 3, new holders get 4, 5, 6, and later
                    // endless pages continue from there.
                    removeSectionAfter(indexInfo.sectionKey)
                    sectionKey.set(indexInfo.sectionKey)
                    holderInfoList.forEach { holderInfo ->
                        addHolderInfoList(holderInfo, sectionKey.incrementAndGet())
                    }
                }
                onFinished()
            },
            onLoading = { showLoading() },
            onComplete = { hideLoading() }
        )
    }

    /**
     * 라이브 푸시 리스트 요청
     *
     * 로그인 상태면 API를 호출해 받은 리스트를 저장하고, 로그아웃 상태면 저장된 리스트를 비운다.
     *
     * @param onComplete 요청이 끝나면 실행
     */
    internal fun requestPushList(onComplete: (() -> Unit)? = null) {
        // Logged out: stored pushes are cleared, and onComplete still runs so chained work, such
        // as adding holders, goes ahead.
        if (!LoginChecker.isLogin()) {
            LivePushStore.livePushList.clear()
            onComplete?.invoke()
            return
        }

        ssgLivePushListApiWorker.getPushList(
            onSuccess = { livePushList ->
                if (!livePushList.isNullOrEmpty()) {
                    // A null or empty response leaves the store as it is.
                    LivePushStore.addLivePushList(livePushList)
                }
                onComplete?.invoke()
            },
            onLoading = { showLoading() },
            onComplete = { onComplete?.invoke() }
        )
    }

    override fun loadApi() {
        // A stored category means the user picked an image tab, so paging continues within that
        // category.
        if (ssgTvState.hasLastCategoryData()) loadCategoryEndless() else loadEndless()
    }

    /**
     * Loads the first screen, then configures endless paging from the current sub-tab and the
     * returned category detail before any holders are added.
     */
    override fun loadInit() {
        mainApiWorker.loadMain(
            ssgTvState,
            onSuccess = { fusion, isLast, categoryDetailInfo ->
                networkSuccess()
                val currentSubTab = ssgTvState.currentSubTabData
                if (currentSubTab != null) {
                    endlessApiWorker.setEndlessParam(
                        currentSubTab.subTabTypeCd,
                        currentSubTab.dispVodcBrocId,
                        categoryDetailInfo
                    )
                }
                processVM(isLast) {
                    // On the live tab, holders are added only after the push list request
                    // finishes. The banner lookup then scans dataList, so it must come after those
                    // adds.
                    if (isSsgLiveTab(currentSubTab?.subTabTypeCd)) {
                        requestPushList {
                            fusion.forEach { holderInfo ->
                                addHolderInfoList(holderInfo, sectionKey.incrementAndGet())
                            }
                            val indexInfo = getSectionKey(SsgTvSection.subTabList)
                            if (indexInfo != null) {
                                loadCampaignBannerAndInsertAfterSubTab(indexInfo)
                            }
                        }
                    } else {
                        fusion.forEach { holderInfo ->
                            addHolderInfoList(holderInfo, sectionKey.incrementAndGet())
                        }
                    }
                }
                hideLoading()
            },
            onLoading = { showLoading() },
            onFail = { networkFail() }
        )
    }

    /**
     * Keeps the section's items up to and including itemIndex and drops the rest, iterating from
     * the end so pending indexes don't shift. With six items and itemIndex 2, indexes 5, 4 and 3
     * are removed. New holders are appended into the same section. Unlike the image tab, this
     * neither stores the category nor rewinds the counter.
     */
    override fun onCategorySelected(
        data: CategoryData,
        indexInfo: IndexInfo
    ) {
        // Restarts the category from its first page.
        ssgLiveCategoryApiWorker.resetPage()
        ssgLiveCategoryApiWorker.loadData(
            data,
            onSuccess = { fusion, isLast ->
                hideLoading()
                processVM {
                    findSection(indexInfo.sectionKey)?.apply {
                        for (index in bodyList.size - 1 downTo 0) {
                            val holderInfo = bodyList.elementAt(index)
                            if (index > indexInfo.itemIndex) {
                                removeHolderInfo(holderInfo, indexInfo.sectionKey)
                            }
                        }
                    }
                    fusion.forEach { holderInfo ->
                        addHolderInfoList(holderInfo, indexInfo.sectionKey)
                    }
                    updateSection(indexInfo.sectionKey)
                }
            },
            onLoading = { showLoading() },
            onComplete = { hideLoading() }
        )
    }

    /**
     * Does the same in-section trim as onCategorySelected. It also stores the category so later
     * loadApi calls page it, drops the sections below, and rewinds the counter so endless appends
     * start at key+1.
     */
    override fun onImageTabSelected(
        data: CategoryData,
        indexInfo: IndexInfo
    ) {
        ssgTvState.lastCategoryData = data
        ssgLiveCategoryApiWorker.resetPage()
        ssgLiveCategoryApiWorker.loadData(
            data,
            onSuccess = { fusion, isLast ->
                hideLoading()
                processVM(isLast) {
                    findSection(indexInfo.sectionKey)?.apply {
                        for (index in bodyList.size - 1 downTo 0) {
                            val holderInfo = bodyList.elementAt(index)
                            if (index > indexInfo.itemIndex) {
                                removeHolderInfo(holderInfo, indexInfo.sectionKey)
                            }
                        }
                    }
                    removeSectionAfter(indexInfo.sectionKey)
                    sectionKey.set(indexInfo.sectionKey)
                    fusion.forEach { holderInfo ->
                        addHolderInfoList(holderInfo, indexInfo.sectionKey)
                    }
                    updateSection(indexInfo.sectionKey)
                }
            },
            onLoading = { showLoading() },
            onComplete = { hideLoading() }
        )
    }

    override fun onOtherContents(
        ssgTvLiveUiData: SsgTvLiveUiData,
        indexInfo: IndexInfo
    ) {
        // Updates the given UI object in place with the first returned item's origin and broadcast
        // list, then refreshes its section. If the first item is not SsgTvLiveUiData, nothing
        // changes.
        liveApiWorker.loadLive(
            ssgTvLiveUiData,
            onSuccess = { fusion ->
                hideLoading()
                processVM {
                    (fusion.firstOrNull()?.data as? SsgTvLiveUiData)?.also { newData ->
                        ssgTvLiveUiData.origin = newData.origin
                        ssgTvLiveUiData.brocInfos.clear()
                        ssgTvLiveUiData.brocInfos.addAll(newData.brocInfos)
                        updateSection(indexInfo.sectionKey)
                    }
                }
            },
            onLoading = { showLoading() },
            onComplete = { hideLoading() }
        )
    }
    /**
     * Records the sub-tab for endless paging and state. On the live tab the order is push list,
     * then sub-tab content, then banner, so the banner is inserted after the new sections.
     */
    override fun onSubTabSelected(subTabOrigin: SsgTvSubTabItemDiData, indexInfo: IndexInfo) {
        endlessApiWorker.updateEndlessParam(subTabOrigin)
        ssgTvState.currentSubTabData = subTabOrigin
        if (isSsgLiveTab(subTabOrigin.subTabTypeCd)) {
            requestPushList {
                loadSubTab(subTabOrigin, indexInfo) {
                    loadCampaignBannerAndInsertAfterSubTab(indexInfo)
                    hideLoading()
                }
            }
        } else {
            loadSubTab(subTabOrigin, indexInfo) {
                hideLoading()
            }
        }
        // Scroll-to-top is posted right away, without waiting for the loads started above.
        LiveDataUtil.setOrPostValue(_ssgTvAction, SsgTvAction.ScrollToTop)
    }

    /**
     * Checks only the item at the sub-tab list holder's own index. It returns silently if the
     * section or item is missing, or if the broadcast id differs.
     */
    override fun onSubTabSelectedOuter(dispVodcBrocId: String) {
        val indexInfo = getSectionKey(SsgTvSection.subTabList) ?: return
        val subTabUiData =
            (findSection(indexInfo.sectionKey)?.bodyList?.getOrNull(indexInfo.itemIndex)?.data as? SsgTvSubTabUiData)?.takeIf {
                it.dispVodcBrocId == dispVodcBrocId
            } ?: return
        ssgTvState.currentSubTabData = subTabUiData.origin
        onSubTabSelected(subTabUiData.origin, indexInfo)
    }

    /**
     * Local state is reset before the base refresh runs.
     */
    override fun refreshData() {
        ssgTvState.refreshState()
        super.refreshData()
    }

    fun setInflowSubTabId(dispVodcBrocId: String?) {
        // A null id is stored as an empty string.
        ssgTvState.setInflowSubTabId(dispVodcBrocId ?: "")
    }
}
