/*
 * Builds the two lists of a category menu: a main list of parent categories and a side list of
 * holders. processMenu picks the grocery layout only when both isGrocery and useGroceryUi are
 * true, and the e-mart category layout otherwise. Both layouts pass the side list to the shared
 * sectionHelper before each section's entries are appended, then mark the first parent entry as
 * selected. The grocery layout adds a service section first and a footer last, and the e-mart
 * layout adds neither.
 */
package unnamed

import com.analytics.reacting.dao.ReactingLogData
import com.analytics.reacting.dao.UnitTextInfo
import com.minolio.feature.mlnb.abcmm.data.entity.MLNBDiData
import com.minolio.feature.mlnb.abcmm.data.entity.MLNBServiceDiData

internal class GroceryMenuBuilder(
    private val bridgeCallback: BridgeCallback,
    private val logProvider: LogProvider,
    private val isGrocery: Boolean,
    private val useGroceryUi: Boolean
) : MenuBuilder<MenuListData> {
    /**
     * This field lives as long as the builder, so every build call goes through the same instance.
     */
    val sectionHelper = SectionHelper()

    /**
     * Called after the last section, so the footer takes whatever indexInfo the sectionHelper
     * holds at that point.
     */
    private fun buildFooter(): HolderInfo {
        val uiData = getMenuFooterUiData(bridgeCallback.getDisplayMall())
        val footerHolderInfo = HolderInfoFactory.create(MenuFooterData::class.java, uiData)
        return HolderInfoFactory.setReacting(
            footerHolderInfo,
            logProvider.getReactBuilder(logProvider.getFooterTareaCd(bridgeCallback.getDisplayMall()))
        ).apply { indexInfo = sectionHelper.indexInfo }
    }

    private fun buildEmCategoryLog(dtlInfo: ReactingLogData.DtlInfo): ReactingLogData =
        logProvider.getReactBuilder(
            logProvider.getEmCategoryTareaCd(isGrocery && useGroceryUi),
            dtlInfo
        )

    /**
     * Uses the same area code as buildEmCategoryLog, but passes a Builder and the extra true flag
     * to getReactBuilder.
     */
    private fun buildEmCategoryLogWithFlag(dtlInfo: ReactingLogData.Builder): ReactingLogData =
        logProvider.getReactBuilder(
            logProvider.getEmCategoryTareaCd(isGrocery && useGroceryUi),
            dtlInfo,
            true
        )

    /**
     * Returns null instead of an empty list, so buildGroceryMenu can skip the whole service
     * section. Service keys other than these two add nothing.
     */
    private fun buildServiceItems(serviceList: ArrayList<MLNBServiceDiData>): ArrayList<HolderInfo>? {
        val result = arrayListOf<HolderInfo>()
        serviceList.forEach { serviceData ->
            when (serviceData.key) {
                ServiceKeys.EmSimpleBanner.name -> {
                    val bannerList = serviceData.getBanrList()
                    val rollingUiData = getTEmSimpleRollingBannerUiData(bannerList, true, true)
                    if (rollingUiData != null) {
                        // Each banner's log records its position in the rolling list, starting at
                        // 0.
                        rollingUiData.uiBannerList.forEachIndexed { index, emBannerUiItem ->
                            emBannerUiItem.logData = buildEmCategoryLog(
                                logProvider.getBannerDtlInfo(emBannerUiItem.origin, index)
                            )
                        }
                        result.add(HolderInfoFactory.create(EmRollingBannerHolder::class.java, rollingUiData))
                    }
                }
                ServiceKeys.GroceryTheme.name -> {
                    val bannerList = serviceData.getBanrList()
                    val uiData = getMenuGroceryThemeBannerUiData(bannerList) { banner ->
                        buildEmCategoryLog(ReactingLogData.Builder("text").setUnitText(UnitTextInfo("tarea_addt_val", "테마키친"), UnitTextInfo("text", banner.title)))
                    }
                    // The title holder is added just before its theme banner holder, and neither
                    // is added when there is no banner UI data.
                    if (uiData != null) {
                        val title = serviceData.titleNm.orEmpty()
                        result.add(HolderInfoFactory.create(GroceryTitleUiData::class.java, getGroceryTitleUiData(title)))
                        result.add(HolderInfoFactory.create(GroceryThemeBannerHolder::class.java, uiData))
                    }
                }
            }
        }
        return if (result.isNotEmpty()) result else null
    }

    fun buildEmartCategoryMenu(data: MLNBDiData?): MenuListData {
        val mainList = arrayListOf<CategoryParentUiData>()
        val sideList = arrayListOf<HolderInfo>()
        // The sectionHelper gets the side list before each category's child holders are appended.
        data?.ctgList?.ctgList?.forEachIndexed { _, category ->
            sectionHelper.updateSection(sideList)
            addCategoryParentUiData(mainList, category, sectionHelper, false) { inner ->
                buildEmCategoryLogWithFlag(ReactingLogData.Builder("disp_ctg", inner.dispCtgId))
            }
            addEmartChildCategoryHolderInfoList(
                sideList,
                category.ctgList,
                category.dispCtgId.orEmpty(),
                sectionHelper
            ) { inner ->
                buildEmCategoryLogWithFlag(ReactingLogData.Builder("disp_ctg", inner.dispCtgId))
            }
        }
        // Marks the first parent as selected. With no categories nothing is selected and the lists
        // stay empty.
        mainList.firstOrNull()?.isSelected = true
        return MenuListData(mainList, sideList)
    }

    fun buildGroceryMenu(data: MLNBDiData?): MenuListData {
        val mainList = arrayListOf<CategoryParentUiData>()
        val sideList = arrayListOf<HolderInfo>()

        data?.serviceList?.let { serviceList ->
            val serviceItems = buildServiceItems(serviceList)
            if (serviceItems != null) {
                // Every service holder gets the same index info, which is read once after
                // updateSection.
                sectionHelper.updateSection(sideList)
                serviceItems.forEach { it.indexInfo = sectionHelper.getIndexInfo() }
                sideList.addAll(serviceItems)
                // A theme parent entry is added to the main list only when service items exist,
                // and it comes before all category parents.
                addThemeParentUiData(mainList, sectionHelper) {
                    buildEmCategoryLog(ReactingLogData.Builder("disp_ctg"))
                }
            }
        }

        data?.ctgList?.ctgList?.forEach { category ->
            sectionHelper.updateSection(sideList)
            addCategoryParentUiData(mainList, category, sectionHelper, true) { inner ->
                buildEmCategoryLog(ReactingLogData.Builder("disp_ctg", inner.dispCtgId))
            }
            addGroceryCategoryHolderInfoList(
                sideList,
                category.ctgList,
                sectionHelper
            ) { inner ->
                buildEmCategoryLog(ReactingLogData.Builder("disp_ctg", inner.dispCtgId))
            }
        }

        // The footer is always appended after all sections, even when there is no data.
        sideList.add(buildFooter())
        mainList.firstOrNull()?.isSelected = true
        return MenuListData(mainList, sideList)
    }

    override fun processMenu(data: MLNBDiData?): MenuListData {
        // The same condition also chooses the area code used in buildEmCategoryLog.
        val isGroceryTabMenu = isGrocery && useGroceryUi
        return if (isGroceryTabMenu) buildGroceryMenu(data) else buildEmartCategoryMenu(data)
    }
}
