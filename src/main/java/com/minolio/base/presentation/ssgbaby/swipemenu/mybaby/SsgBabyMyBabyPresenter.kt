/*
 * Presenter for a swipe-menu page that first loads one main response and turns it into a list of
 * typed view items (user, news, purchased items, banners, then either recommendation keyword tabs
 * with their products or a best-item fallback), and then pages more products for the selected tab
 * through the endless base class. The main request ends by setting endMainData and calling
 * loadData. The per-tab requests read mmbrCldrID and mSsgBabyParams, which are filled from the
 * tab's keyword unit in loadEndlessData or onLoadDataSelectTab. isLoading is set before the main
 * request and cleared in every callback path, success or error.
 */
package com.minolio.base.presentation.ssgbaby.swipemenu.mybaby

import com.minolio.base.data.datastore.DataStoreRequest
import com.minolio.base.data.datastore.ssgbaby.ReqSsgMybabyMoreItem
import com.minolio.base.data.datastore.ssgbaby.ReqSsgbabyMybaby
import com.minolio.base.data.entity.common.GetCommonData
import com.minolio.base.data.entity.ssgbaby.SsgBabyMyBaby
import com.minolio.base.data.entity.ssgbaby.SsgBabyMyBabyMoreItem
import com.minolio.base.data.entity.ssgbaby.SsgBabyParams
import com.minolio.base.data.entity.ssgbaby.toMybabyData
import com.minolio.base.data.entity.varialbletemplate.KilrShopKeyWordUnitData
import com.minolio.base.presentation.BaseEndlessPresenter
import unnamed.BridgeCallback
import unnamed.BridgeCallback2
import unnamed.ItemModel
import unnamed.KeywordUiData
import unnamed.MenuItemFactory
import unnamed.MenuItemViewData
import unnamed.ReactBuilder
import unnamed.ReactBuilderProvider
import unnamed.ApiCallbacks
import unnamed.RequestParams
import unnamed.SsgBabyTabListener
import unnamed.getProductUnitData
import unnamed.getTNanaBabyKeywordUiData
import unnamed.setBaseItem
import unnamed.setEmptyTab
import unnamed.setTransparentLine

class SsgBabyMyBabyPresenter(
    view: BridgeCallback,
    bridgeCallback: BridgeCallback2,
    model: ItemModel?
) : BaseEndlessPresenter<BridgeCallback, KilrShopKeyWordUnitData>(view, model, bridgeCallback),
    SsgBabyTabListener {

    /**
     * One instance is kept for the presenter's lifetime so that each endless load calls removeTask
     * on the same request object before sending again.
     */
    private val reqSsgMyBabyMore = ReqSsgMybabyMoreItem()
    /**
     * Member sequence of the currently selected tab, sent as mbrCldrSeq; it falls back to an empty
     * string when the tab's unit has no sequence.
     */
    private var mmbrCldrID = ""
    /**
     * Filter values of the selected tab; null until a tab's unit has been read, and afterwards
     * only its non-empty fields are added to the request.
     */
    private var mSsgBabyParams: SsgBabyParams? = null

    /**
     * Requests the page given by currentPage; the reply builds the top sections through
     * setCategoryData before loadData runs.
     */
    override fun loadCategoryData(vararg reqParams: String) {
        isLoading = true

        val params = RequestParams.create()
        params.put("page", currentPage)

        ReqSsgbabyMybaby().send(
            DataStoreRequest.SiteRequestConfig(displayMall.siteNo),
            params,
            object :
                ApiCallbacks.ResultCallback<ReqSsgbabyMybaby, GetCommonData<SsgBabyMyBaby>>() {
                override fun onResultSuccess(
                    bCacheData: Boolean,
                    request: ReqSsgbabyMybaby?,
                    response: GetCommonData<SsgBabyMyBaby>?
                ) {
                    super.onResultSuccess(bCacheData, request, response)

                    // A null response or null data skips the list building, but the main part is
                    // still marked done and loadData still runs.
                    response?.data?.apply {
                        setCategoryData(this)
                    }
                    endMainData = true
                    isLoading = false
                    loadData()
                }

                override fun onResultError(
                    request: ReqSsgbabyMybaby?,
                    response: GetCommonData<SsgBabyMyBaby>?
                ): Boolean {
                    // On error only the loading flag is reset; endMainData keeps its previous
                    // value.
                    isLoading = false
                    return super.onResultError(request, response)
                }
            })
    }

    /**
     * Sections are appended in a fixed order, each only when its data is present, so the view
     * order matches the order of these blocks.
     */
    private fun setCategoryData(data: SsgBabyMyBaby) {
        val list = ArrayList<MenuItemViewData>()
        data.user?.let {
            list.setBaseItem(
                18, it,
                ReactBuilder(bridgeCallback).makeDefaultReactBuilder("00083_000000596").get()
            )
        }
        // The news section needs a non-empty list, whereas the user section is added for any
        // non-null user.
        if (!data.myNews?.list.isNullOrEmpty()) {
            list.setBaseItem(
                19, data.myNews,
                ReactBuilder(bridgeCallback).makeDefaultReactBuilder("00083_000000597").get()
            )
        }

        data.purchasedItem?.let {
            if (!it.list.isNullOrEmpty()) {
                // Each purchased entry gets its productItem built from itemData before the section
                // is added, so the section carries ready product data.
                it.list?.forEach {
                    it.productItem = getProductUnitData(it.itemData, bridgeCallback)
                }
                list.setBaseItem(
                    23, data.purchasedItem,
                    ReactBuilder(bridgeCallback).makeDefaultReactBuilder("00083_000000598").get()
                )
            }
        }

        data.keywordRegBanr?.let {
            list.setBaseItem(
                20, data.keywordRegBanr,
                ReactBuilder(bridgeCallback).makeBannerListReactBuilder(
                    "00083_000000599", it
                ).get()
            )
        }
        data.testerBanr?.let {
            list.setBaseItem(
                24, data.testerBanr,
                ReactBuilder(bridgeCallback).makeBannerListReactBuilder(
                    "00083_000000599", it
                ).get()
            )
        }
        data.rcmdItemData?.let { rcmd ->
            rcmd.kilrShopKeywordUnitList?.let { listKeywordUnit ->
                setCategoryList(listKeywordUnit)

                // A non-empty keyword list gives the tab layout; an empty one falls back to the
                // best-item section further down.
                if (listKeywordUnit.size > 0) {
                    list.setBaseItem(22, rcmd, tabIndex = 0)

                    // The sticky view is created from the converted tab list first, so the type 16
                    // item below can take the adapter view that getStickyAdapterView returns.
                    getView()?.createStickyView(getConvertedTabDataList())
                    list.setBaseItem(
                        16,
                        getView()?.getStickyAdapterView(),
                        ReactBuilder(bridgeCallback).makeDefaultReactBuilder("00083_000000600").get()
                    )

                    rcmd.toMybabyData()
                    val kilrShopKeywordUiData = getTNanaBabyKeywordUiData(rcmd.kilrShopKeywordUnitList)
                    list.setBaseItem(
                        21,
                        kilrShopKeywordUiData,
                        ReactBuilder(bridgeCallback).makeDefaultReactBuilder("00083_000000600")
                            .get(),
                        tabIndex = getTabIndex()
                    )

                    // Product rows are tagged with the current tab index, which is the same index
                    // used for the keyword item above them.
                    rcmd.itemData.itemList?.forEachIndexed { index, d ->
                        list.setBaseItem(
                            1,
                            getProductUnitData(d, bridgeCallback),
                            ReactBuilderProvider.Default.getReactBuilder(
                                bridgeCallback, "00083_000000600", d, null, null, index
                            ).get(),
                            tabIndex = getTabIndex()
                        )
                    }
                } else {
                    // The best items are flagged with isBestData and their rows are added without
                    // a tabIndex argument, unlike the recommended rows.
                    data.bestItemData?.let { bestItemData ->
                        bestItemData.isBestData = true
                        list.setBaseItem(22, bestItemData, tabIndex = 0)
                        bestItemData.itemData.itemList?.forEachIndexed { index, d ->
                            list.setBaseItem(
                                1,
                                getProductUnitData(d, bridgeCallback),
                                ReactBuilderProvider.Default.getReactBuilder(
                                    bridgeCallback, "00083_000000601", d, null, null, index
                                ).get()
                            )
                        }
                    }
                }
            }

            addDataANDUpdateView(list, false)
        }
    }


    /**
     * d is the tab position; its keyword unit supplies the member sequence and filter parameters
     * for this page.
     */
    override fun loadEndlessData(d: Int, vararg reqParams: String) {
        reqSsgMyBabyMore.removeTask()

        // If safeGet returns null for d, mmbrCldrID and mSsgBabyParams keep the values of the
        // previously read tab.
        safeGet(d)?.apply {
            mmbrCldrID = mbrCldrSeq ?: ""
            this@SsgBabyMyBabyPresenter.mSsgBabyParams = params
        }

        val params = RequestParams.create()
        params.put("page", currentPage)
        params.put("mbrCldrSeq", mmbrCldrID)

        mSsgBabyParams?.apply {
            if (!ageItemAppePropDtlId.isNullOrEmpty()) {
                params.put("ageItemAppePropDtlId", ageItemAppePropDtlId)
            }
            if (!genItemAppePropDtlId.isNullOrEmpty()) {
                params.put("genItemAppePropDtlId", genItemAppePropDtlId)
            }
            if (!rcmdType.isNullOrEmpty()) {
                params.put("rcmdType", rcmdType)
            }
        }
        // Page and tab are captured before sending, so the callback tags and judges rows by this
        // request even if the current page or tab changes before the reply arrives.
        val requestedPage = intCurrentPage
        val requestedTabIndex = d
        reqSsgMyBabyMore.send(DataStoreRequest.SiteRequestConfig(displayMall.siteNo), params, object :
            ApiCallbacks.ResultCallback<ReqSsgMybabyMoreItem, GetCommonData<SsgBabyMyBabyMoreItem>>() {
            override fun onResultError(
                request: ReqSsgMybabyMoreItem?,
                response: GetCommonData<SsgBabyMyBabyMoreItem>?
            ): Boolean {
                isLoading = false
                return super.onResultError(request, response)
            }

            override fun onResultSuccess(
                bCacheData: Boolean,
                request: ReqSsgMybabyMoreItem?,
                response: GetCommonData<SsgBabyMyBabyMoreItem>?
            ) {
                super.onResultSuccess(bCacheData, request, response)

                response?.data?.itemData?.apply {
                    releaseScreenWithNetworkStatus(21)

                    val list = ArrayList<MenuItemViewData>()
                    val itemCount: Int = this.itemList?.size ?: 0
                    // empty first page while the main tab is still the selected one
                    val isSameMainTab = itemCount == 0 && requestedPage == 1 && startTabIndex == tabIndex

                    if (itemCount > 0) {
                        this.itemList?.forEachIndexed { index, unit ->
                            list.setBaseItem(
                                1,
                                getProductUnitData(unit, bridgeCallback),
                                ReactBuilderProvider.Default.getReactBuilder(
                                    bridgeCallback, "00083_000000600", unit, null, null, index
                                ).get(),
                                tabIndex = requestedTabIndex
                            )
                        }
                        list.setTransparentLine(this.hasNext, requestedTabIndex)
                    } else {
                        // An empty first page of any other tab shows an empty-tab item; empty
                        // later pages add nothing.
                        if (requestedPage == 1 && !isSameMainTab) {
                            list.setEmptyTab(requestedTabIndex)
                        }
                    }
                    // In the same-main-tab case nextIndex is left as it was, and the hasNext flag
                    // passed below is forced to false.
                    if (!isSameMainTab) {
                        nextIndex = this.hasNext
                    }
                    addDataANDUpdateView(list, !isSameMainTab && endlessHasNext)
                    isLoading = false

                    // The no-list footer is shown only when the model already holds items and only
                    // for the empty first page of the main tab.
                    if (itemCount == 0 && model.count > 0 && isSameMainTab) {
                        setFooter_noList()
                    }
                }
            }
        })
    }

    /**
     * The keyword item of type 21 is rebuilt so that it shows the new selection, and then paging
     * for the tab is started through the base class.
     */
    override fun onLoadDataSelectTab(position: Int) {
        val keywordData = safeGet(position)

        // An index of -1 means no keyword item is in the data area, and in that case the list is
        // neither rebuilt nor refreshed.
        model.getItemPositionAtDataArea(21).let { itemPosition ->
            if (itemPosition != -1) {
                val kilrShopKeywordUiData = model.getItemAtDataArea(itemPosition).item as? KeywordUiData
                if (kilrShopKeywordUiData != null) {
                    // The selected position is only updated when the tab has data, but the item is
                    // still removed and recreated in either case.
                    if (keywordData != null) {
                        kilrShopKeywordUiData.selectedPosition = position
                    }
                    model.removeAtDataArea(itemPosition)
                    val itm = with(MenuItemFactory) {
                        create(
                            21,
                            kilrShopKeywordUiData,
                            ReactBuilder(bridgeCallback).makeDefaultReactBuilder("00083_000000600").get()
                        ).setEndlessIndex(getTabIndex())
                    }

                    // The recreated item goes right after the sticky item of type 16, or at the
                    // end of the model when there is none.
                    model.getItemPositionAtDataArea(16)
                        .let { stickIdx ->
                            if (stickIdx != -1) {
                                model.addItemAtDataArea(stickIdx + 1, itm)
                            } else {
                                model.addItem(itm)
                            }
                        }
                }
                // The refresh runs whenever a type 21 item was found, even if its payload is not
                // KeywordUiData and nothing was replaced.
                updateListView()
            }
        }
        // A position with no keyword unit leaves the tab state unchanged and does not call the
        // base class, so no page is requested.
        if (keywordData != null) {
            mmbrCldrID = keywordData.mbrCldrSeq ?: ""
            mSsgBabyParams = keywordData.params
            super.onLoadDataSelectTab(position)
        }
    }
}
