/*
 * Builds and publishes the row list for a mall menu screen from one repository call. fetchAllData
 * shows the progress flag, runs loadMenuData on the IO dispatcher, swaps the result into baseItems
 * on the main thread and then pushes it to baseItemsLiveData while holding the screen lock.
 * loadMenuData turns the repository callback into a suspend result and appends rows in a fixed
 * order: the display mall row, categories, star field stores, trip categories, the banner
 * sections, a spacer and the footer. The helpers all append to the list they are given, and
 * setCategoryData also reads and clears the shared titleFirstInList flag. reactProvider and
 * bridgeCallback must be assigned before any load starts.
 */
package com.minolio.base.presentation.variablemenu

import androidx.lifecycle.viewModelScope
import com.analytics.reacting.dao.ReactingLogData
import com.minolio.base.SsgApplication
import com.minolio.base.data.entity.BannerList
import com.minolio.base.domain.entity.CtgList
import com.minolio.base.domain.entity.MallMenuData
import com.minolio.base.domain.entity.StarFieldData
import com.minolio.base.presentation.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import unnamed.AllServiceMapper
import unnamed.AnimationBannerMapper
import unnamed.BridgeCallbackHolder
import unnamed.CornerStyle
import unnamed.DimenUtils
import unnamed.FooterDataMapper
import unnamed.ItemFactory
import unnamed.ItemsLiveData
import unnamed.ListItemData
import unnamed.MallMenuDataSource
import unnamed.MallMenuRepository
import unnamed.PresenterContext
import unnamed.ReactProvider
import unnamed.RecommendServiceMapper
import unnamed.RequestParams
import unnamed.ShopBannerMapper
import unnamed.StringProvider
import unnamed.StringRes2
import unnamed.ThemeRecommendMapper
import unnamed.TitleUiDataMapper
import unnamed.TripCategoryMapper
import unnamed.VerticalBannerMapper

class MallMenuViewModel(
    private val mallMenuRepository: MallMenuRepository
) : BaseViewModel(), BridgeCallbackHolder {

    companion object {
        const val TAG = "MallMenuViewModel"
    }

    /**
     * Used by every row and item that gets log data; it is lateinit, so a load that starts before
     * it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var reactProvider: ReactProvider
    override lateinit var bridgeCallback: PresenterContext
    val baseItemsLiveData: ItemsLiveData<List<ListItemData>> = ItemsLiveData()
    /**
     * The rows currently shown; only fetchAllData fills it, and it is the list object handed to
     * baseItemsLiveData.
     */
    val baseItems: ArrayList<ListItemData> = ArrayList()
    /**
     * Decides whether the first category row gets a BLANK_20 spacer in front of it. The code here
     * only ever sets it to false, so once a title or spacer has been added it stays false for
     * every later load on this instance.
     */
    private var titleFirstInList = true

    /**
     * Spacer heights in pixels, each converted once at construction from a dp value.
     * SsgApplication.sActivityContext must therefore be usable when the view model is created.
     */
    internal val BLANK_16 = DimenUtils.dpToPx(
        SsgApplication.sActivityContext,
        16
    )
    private val BLANK_20 = DimenUtils.dpToPx(
        SsgApplication.sActivityContext,
        20
    )
    private val BLANK_50 = DimenUtils.dpToPx(
        SsgApplication.sActivityContext,
        50
    )
    private val BLANK_34 = DimenUtils.dpToPx(
        SsgApplication.sActivityContext,
        34
    )

    fun fetchAllData() {
        _progressBar.postValue(true)

        viewModelScope.launch {
            // The async block is awaited at once, so the whole load runs on IO and its list
            // becomes loadedItems. When the data source reports no data, this is an empty list.
            val loadedItems = withContext(Dispatchers.IO) {
                val baseItems = async {
                    loadMenuData()
                }.await()
                baseItems
            }
            // Items replace the previous rows on the main thread, so repeated fetches do not
            // duplicate any row.
            this@MallMenuViewModel.baseItems.clear()
            this@MallMenuViewModel.baseItems.addAll(loadedItems)

            // The LiveData is set under the screen's lock and on the main thread. postValue is not
            // used here, so observers see the new rows before the progress flag is cleared.
            bridgeCallback.screen.runWithLock {
                this@MallMenuViewModel.baseItemsLiveData.value = baseItems
            }

            _progressBar.postValue(false)
        }
    }

    override fun refreshAllData() {
        // Clears the current rows before fetchAllData replaces them.
        baseItems.clear()
        fetchAllData()
    }

    internal suspend fun loadMenuData(): ArrayList<ListItemData> =
        suspendCoroutine { continuation ->
            val baseItemList: ArrayList<ListItemData> = ArrayList()

            // The first row is always type 0, carrying the display mall. It is added before the
            // request, so it leads any successful result.
            baseItemList.add(ListItemData(0, bridgeCallback.displayMall))

            val params = RequestParams.create()
            // The request is scoped to the display mall's siteNo, the same value setCategoryData
            // compares against.
            params.put("siteNo", bridgeCallback.displayMall.siteNo)
            mallMenuRepository.getMallMenu(params, object : MallMenuDataSource.Callback<MallMenuData> {
                override fun onMallMenuLoaded(data: MallMenuData) {
                    // 카테고리 데이터
                    data.ctgList?.let { setCategoryData(baseItemList, it.ctgList) }

                    // Star field entries go straight after the category rows; entries without
                    // stores are dropped inside setStarFieldCategoryData.
                    data.starfieldList?.let { setStarFieldCategoryData(baseItemList, it) }

                    // 여행 카테고리
                    data.tripList?.let { setTripCategoryData(baseItemList, it) }

                    // Banners
                    data.banrList?.let { banrList ->
                        banrList.specialBanner?.let { specialBanner ->
                            val hasAdBanner = specialBanner.specialAdBannerList?.isNotEmpty() == true
                            val hasShoppingBanner = specialBanner.specialShoppingBannerList?.isNotEmpty() == true
                            if (hasAdBanner || hasShoppingBanner) {
                                TitleUiDataMapper.getTitleUiData(specialBanner.titleNm)?.let {
                                    baseItemList.add(ListItemData(21, it))
                                }
                            }
                            AnimationBannerMapper.getAnimationBannerUiData(specialBanner.specialAdBannerList)?.let {
                                val listItemData = ListItemData(18, it)
                                // The log id comes from topOriginBannerList and is null when that
                                // list is absent.
                                val id = it.topOriginBannerList?.id
                                baseItemList.add(
                                    ItemFactory.setReacting(
                                        listItemData,
                                        reactProvider.getReactBuilder(
                                            "00073_000000942",
                                            ReactingLogData.Builder("banr", id)
                                        )
                                    )
                                )
                            }
                            VerticalBannerMapper.getVerticalBanner(specialBanner.specialShoppingBannerList)?.let {
                                val listItemData = ListItemData(19, it)
                                // The row-level builder is attached first. Each vertical banner
                                // then gets its own builder, whose unit index is its position, so
                                // the third banner logs index 2.
                                ItemFactory.setReacting(
                                    listItemData,
                                    reactProvider.getReactBuilder("00073_000000945")
                                )
                                it.forEachIndexed { index, verticalBanner ->
                                    val id = verticalBanner.bannerId
                                    verticalBanner.logData = reactProvider.getReactBuilder(
                                        "00073_000000945",
                                        ReactingLogData.Builder("banr", id).setUnitIndex(index), true
                                    )
                                }
                                baseItemList.add(listItemData)
                            }
                        }
                        // This section has three parts: an optional title row, one type 20 row,
                        // and per-item log data indexed by position. The all-service section below
                        // follows the same pattern with type 17.
                        RecommendServiceMapper.getRecommendServiceUiData(banrList.recommServiceBanner?.banrList)
                            ?.let {
                                TitleUiDataMapper.getTitleUiData(banrList.recommServiceBanner?.titleNm)?.let {
                                    baseItemList.add(ListItemData(21, it))
                                }
                                val listItemData = ListItemData(20, it)
                                ItemFactory.setReacting(listItemData, reactProvider.getReactBuilder("00073_000000946"))
                                it.forEachIndexed { index, recommendService ->
                                    val id = recommendService.origin.id
                                    recommendService.logData = reactProvider.getReactBuilder(
                                        "00073_000000946", ReactingLogData.Builder("banr", id).setUnitIndex(index),
                                        true
                                    )
                                }
                                baseItemList.add(listItemData)
                            }
                        AllServiceMapper.getAllServiceUiData(banrList.allServiceBanner?.banrList)
                            ?.let {
                                TitleUiDataMapper.getTitleUiData(banrList.allServiceBanner?.titleNm)?.let {
                                    baseItemList.add(ListItemData(21, it))
                                }
                                val listItemData = ListItemData(17, it)
                                ItemFactory.setReacting(listItemData, reactProvider.getReactBuilder("00073_000000947"))
                                it.forEachIndexed { index, allService ->
                                    val id = allService.origin.id
                                    allService.logData = reactProvider.getReactBuilder(
                                        "00073_000000947",
                                        ReactingLogData.Builder("banr", id).setUnitIndex(index), true
                                    )
                                }
                                baseItemList.add(listItemData)
                            }
                        ThemeRecommendMapper.getThemeRecommendUiDta(
                            banrList.themeRecommandList,
                            16
                        )
                            ?.let {
                                // Unlike the sections above, the theme title row is added without
                                // a null check on the mapped title, whenever the theme mapper
                                // returns data.
                                baseItemList.add(
                                    ListItemData(
                                        21,
                                        TitleUiDataMapper.getTitleUiData(StringProvider.getString(StringRes2.menu_theme_recommend_title))
                                    )
                                )

                                // The theme and shop rows get per-item log data only; no row-level
                                // setReacting is applied to them.
                                val listItemData =
                                    ListItemData(16, it)
                                it.forEachIndexed { index, themeRecommend ->
                                    val id = themeRecommend.bannerId
                                    themeRecommend.logData = reactProvider.getReactBuilder(
                                        "00073_000000586", ReactingLogData.Builder("banr", id).setUnitIndex(index),
                                        true
                                    )
                                }
                                baseItemList.add(listItemData)
                            }
                        // Shop banners are headed by the menu_recommend_service_title string, not
                        // by a title taken from the response.
                        ShopBannerMapper.getShopBannerUiData(banrList.shopBannerList)?.let {
                            baseItemList.add(
                                ListItemData(
                                    21,
                                    TitleUiDataMapper.getTitleUiData(StringProvider.getString(StringRes2.menu_recommend_service_title))
                                )
                            )
                            val listItemData = ListItemData(15, it)
                            it.forEachIndexed { index, shopBanner ->
                                val id = shopBanner.origin.id
                                shopBanner.logData = reactProvider.getReactBuilder(
                                    "00073_000000587",
                                    ReactingLogData.Builder("banr", id).setUnitIndex(index), true
                                )
                            }
                            baseItemList.add(listItemData)
                        }
                    }

                    // A BLANK_16 spacer always ends the content, whether or not any section above
                    // added rows.
                    baseItemList.add(ListItemData(101, BLANK_16))

                    // footer 바로 위의 구분선 항목 제거
                    removeLineAboveFooter(baseItemList)
                    // footer
                    val listItemData = ListItemData(
                        12,
                        FooterDataMapper.getFooterData(bridgeCallback.displayMall)
                    )
                    ItemFactory.setReacting(listItemData, reactProvider.getReactBuilder("00073_000000445"))
                    baseItemList.add(listItemData)
                    // The continuation is resumed from inside the callback. The list is complete
                    // at this point, with the header, content, spacer and footer.
                    continuation.resume(baseItemList)
                }

                override fun onDataNotAvailable() {
                    // With no data, the result is an empty list, with no display mall row or
                    // footer. fetchAllData then shows an empty screen.
                    continuation.resume(ArrayList())
                }
            })
        }

    /**
     * Looks only at the last element and removes it when its view type is 100. The list must not
     * be empty, because index -1 would throw.
     */
    internal fun removeLineAboveFooter(baseItemList: MutableList<ListItemData>) {
        val lastItemIndex = baseItemList.size - 1
        if (baseItemList[lastItemIndex].viewType == 100) {
            baseItemList.removeAt(lastItemIndex)
        }
    }

    /**
     * Adds the category section. Each parent entry that passes hasChildCtgList becomes an optional
     * title, one type 5 row of its children, and a trailing 100 or 101 row. If no parent passes,
     * the whole parent list is shown as a single type 5 row.
     */
    internal fun setCategoryData(baseItemList: MutableList<ListItemData>, parentCtgList: List<CtgList>?) {
        if (parentCtgList.isNullOrEmpty())
            return

        // 6005, 전체 카테고리 title 추가
        if (bridgeCallback.displayMall.siteNo == "6005") {
            TitleUiDataMapper.getTitleUiData("전체 카테고리")?.let {
                baseItemList.add(
                    ListItemData(21, it)
                )
            }
            // A title now leads the list, so the BLANK_20 spacer must not be added before the
            // first category row.
            titleFirstInList = false
        }

        // 자식이 있는 카테고리만 처리
        var includesEmpty = false
        // When every entry passes the filter, three parents give rows 100, 100 and then 101 with
        // BLANK_50 after their category rows.
        parentCtgList.filter { hasChildCtgList(it) }.forEachIndexed { index, ctgList ->
            //mallMenu title은 show을 하지 않는다.
            if (bridgeCallback.displayMall.siteNo != ctgList.siteNo) {
                TitleUiDataMapper.getTitleUiData(ctgList.dispCtgNm, ctgList.siteNo)?.let {
                    baseItemList.add(
                        ListItemData(21, it)
                    )
                }
                titleFirstInList = false
                ctgList.ctgList?.forEach { childCtgList ->
                    childCtgList.sectionNm = ctgList.dispCtgNm
                }
            }
            ctgList.cornerOption = CornerStyle.Radius(27F)
            // The spacer is added only before the first category row, and only when no title came
            // before it.
            if (titleFirstInList) {
                baseItemList.add(ListItemData(101, BLANK_20))
                titleFirstInList = false
            }
            // Children inherit the parent's mlnbUiType, so the category row can render them the
            // same way.
            ctgList.ctgList?.forEach { childCtgList ->
                childCtgList.mlnbUiType = ctgList.mlnbUiType
            }

            val listItemData = ListItemData(5, ctgList.ctgList)
            // The row gets a builder first. setCategoryReacting then gives every child, and
            // recursively every deeper child, its own indexed builder.
            ItemFactory.setReacting(listItemData, reactProvider.getReactBuilder("00073_000000584"))
            setCategoryReacting("00073_000000584", ctgList.ctgList)
            ctgList.ctgList?.forEachIndexed { childIndex, ctgListInner ->
                ctgListInner.logData = reactProvider.getReactBuilder(
                    "00073_000000584",
                    ReactingLogData.Builder("disp_ctg", ctgListInner.dispCtgId).setUnitIndex(childIndex), true
                )
            }
            baseItemList.add(listItemData)

            baseItemList.add(
                ListItemData(
                    if (index == parentCtgList.size - 1) 101 else 100,
                    if (index == parentCtgList.size - 1) BLANK_50 else null
                )
            )
            // Marks that at least one filtered parent produced rows, which stops the fallback
            // below from running.
            includesEmpty = true
        } //end of filter & forEach

        // In the fallback, all parents share one row and radius 27, and a BLANK_34 spacer closes
        // the section instead of BLANK_50.
        if (!includesEmpty) { //하나도 필터되지 않은 경우, ctgList 전체를 보여준다.
            if (titleFirstInList) {
                baseItemList.add(ListItemData(101, BLANK_20))
                titleFirstInList = false
            }
            parentCtgList.forEach { child ->
                child.cornerOption = CornerStyle.Radius(27F)
            }
            val listItemData = ListItemData(5, parentCtgList)
            ItemFactory.setReacting(listItemData, reactProvider.getReactBuilder("00073_000000584"))
            setCategoryReacting("00073_000000584", parentCtgList)
            baseItemList.add(listItemData)
            baseItemList.add(ListItemData(101, BLANK_34))
        }
    }

    /**
     * Gives every entry in the list, at any depth, its own builder. Its unit index is its position
     * among its siblings. Only the top level uses tareaCd; every nested level uses
     * "00073_000000585".
     */
    private fun setCategoryReacting(tareaCd: String, ctgList: List<CtgList>?) {
        // reacting
        ctgList?.forEachIndexed { index, ctgListInner ->
            ctgListInner.logData = reactProvider.getReactBuilder(
                tareaCd,
                ReactingLogData.Builder("disp_ctg", ctgListInner.dispCtgId).setUnitIndex(index),
                true
            )
            if (!ctgListInner.ctgList.isNullOrEmpty()) {
                setCategoryReacting("00073_000000585", ctgListInner.ctgList)
            }
        }
    }

    /**
     * A parent qualifies only when dispCtgShopTypeCd is "40" and it has at least one child.
     */
    private fun hasChildCtgList(ctgList: CtgList): Boolean {
        return ctgList.dispCtgShopTypeCd == "40"
                && !ctgList.ctgList.isNullOrEmpty()
    }

    /**
     * Each entry with stores becomes an optional title row, a type 7 row of CtgList objects built
     * from its stores, and a trailing row. Entries with a null or empty store list add nothing.
     */
    internal fun setStarFieldCategoryData(
        baseItemList: ArrayList<ListItemData>,
        dataList: ArrayList<StarFieldData>
    ) {
        dataList.forEachIndexed { index, starFieldData ->
            if (!starFieldData.tgtStoreList.isNullOrEmpty()) {
                TitleUiDataMapper.getTitleUiData(starFieldData.dispCtgNm)?.let {
                    baseItemList.add(ListItemData(21, it))
                }
                val ctgList = mutableListOf<CtgList>()
                starFieldData.tgtStoreList?.forEach { tgtStoreList ->
                    ctgList.add(CtgList(tgtStoreList))
                }
                baseItemList.add(ListItemData(7, ctgList))
                // The last entry in dataList gets a 101 row with BLANK_50, and the others get 100.
                // For two entries with stores the rows are title, 7, 100, title, 7, 101. If the
                // last entry has no stores, no 101 row is added.
                baseItemList.add(
                    ListItemData(
                        if (index == dataList.size - 1) 101 else 100,
                        if (index == dataList.size - 1) BLANK_50 else null
                    )
                )
            }
        }
    }

    /**
     * The two spacers are always added, even when the trip mapper returns null, so an empty trip
     * section still takes BLANK_20 plus BLANK_34.
     */
    internal fun setTripCategoryData(
        baseItemList: ArrayList<ListItemData>,
        bannerList: ArrayList<BannerList>
    ) {
        baseItemList.add(ListItemData(101, BLANK_20))
        //여행
        TripCategoryMapper.getTripCegoryUiData(bannerList)?.let {
            val listItemData = ListItemData(5, it)
            // Trip items get log data at every level from "00073_000000585". The row itself gets
            // no setReacting.
            setCategoryReacting("00073_000000585", it)
            baseItemList.add(listItemData)
        }
        baseItemList.add(ListItemData(101, BLANK_34))
    }
}
