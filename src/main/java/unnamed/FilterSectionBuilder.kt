/*
 * Turns a list of filter units into display sections, and turns the front filter data into tab UI
 * data with log data attached. procItem dispatches each unit by its unitType to one of nine
 * processors; each processor fills a fresh holder list through procInit, and addSectionList wraps
 * any non-empty list into a section with a header. All processors share the logProvider field
 * through a property reference, so a provider set after construction still reaches them, and
 * procTab reads the same field directly.
 */
package unnamed

import com.analytics.reacting.dao.ReactingLogData
import com.analytics.reacting.dao.UnitTextInfo
import com.minolio.feature.filter.abcmm.data.entity.BaseFilterDetailFrontItemDiData
import com.minolio.feature.filter.detail.abcmm.presentation.util.FilterDetailLogProvider
import com.minolio.feature.filter.detail.front.data.entity.FilterDetailFrontDiData
import com.minolio.feature.filter.detail.front.data.entity.unit.benefit.FilterDetailFrontBenefitDiData
import com.minolio.feature.filter.detail.front.data.entity.unit.brand.FilterDetailFrontBrandDiData
import com.minolio.feature.filter.detail.front.data.entity.unit.category.FilterDetailFrontCategoryDiData
import com.minolio.feature.filter.detail.front.data.entity.unit.common.FilterDetailFrontCommonDiData
import com.minolio.feature.filter.detail.front.data.entity.unit.item.FilterDetailFrontItemDiData
import com.minolio.feature.filter.detail.front.data.entity.unit.price.FilterDetailFrontPriceDiData
import com.minolio.feature.filter.detail.front.data.entity.unit.shpp.FilterDetailFrontShppDiData
import com.minolio.feature.filter.detail.front.data.entity.unit.size.FilterDetailFrontSizeDiData
import com.minolio.feature.filter.detail.front.data.entity.unit.style.FilterDetailFrontStyleDiData

/**
 *
 * 필터 공통 빌더
 */
class FilterSectionBuilder {

    /**
     * Null until setLogProvider is called; while it is null, procTab leaves every tab's log data
     * null.
     */
    private var logProvider: FilterDetailLogProvider? = null

    /**
     * Each processor gets a bound reference to logProvider rather than its current value, so it
     * reads whatever provider is set when it runs, not the null held at construction.
     */
    private val categoryHolder = CategoryFilterProcessor(::logProvider)
    private val brandHolder = BrandFilterProcessor(::logProvider)
    private val priceHolder = PriceFilterProcessor(::logProvider)
    private val styleHolder = StyleFilterProcessor(::logProvider)
    private val benefitHolder = BenefitFilterProcessor(::logProvider)
    private val shppHolder = ShppFilterProcessor(::logProvider)
    private val itemHolder = ItemFilterProcessor(::logProvider)
    private val commonHolder = CommonFilterProcessor(::logProvider)
    private val sizeHolder = SizeFilterProcessor(::logProvider)

    /**
     * Every add*Section method follows this pattern: a new empty holder list is handed to the
     * processor's procInit, and the result goes to addSectionList with the matching SectionType,
     * so one unit yields at most one section.
     */
    private fun addBenefitSection(
        data: FilterDetailFrontBenefitDiData,
        sectionList: ArrayList<SectionInfo>
    ) {
        val list = arrayListOf<HolderInfo>()
        benefitHolder.procInit(data, list)
        addSectionList(sectionList, list, SectionType.BENEFIT)
    }

    private fun addBrandSection(
        data: FilterDetailFrontBrandDiData,
        sectionList: ArrayList<SectionInfo>
    ) {
        val list = arrayListOf<HolderInfo>()
        brandHolder.procInit(data, list)
        addSectionList(sectionList, list, SectionType.BRAND)
    }

    private fun addCategorySection(
        data: FilterDetailFrontCategoryDiData,
        sectionList: ArrayList<SectionInfo>
    ) {
        val list = arrayListOf<HolderInfo>()
        categoryHolder.procInit(data, list)
        addSectionList(sectionList, list, SectionType.CATEGORY)
    }

    private fun addCommonSection(
        data: FilterDetailFrontCommonDiData,
        sectionList: ArrayList<SectionInfo>
    ) {
        val list = arrayListOf<HolderInfo>()
        commonHolder.procInit(data, list)
        addSectionList(sectionList, list, SectionType.COMMON)
    }

    private fun addItemSection(
        data: FilterDetailFrontItemDiData,
        sectionList: ArrayList<SectionInfo>
    ) {
        val list = arrayListOf<HolderInfo>()
        itemHolder.procInit(data, list)
        addSectionList(sectionList, list, SectionType.ITEM)
    }

    private fun addPriceSection(
        data: FilterDetailFrontPriceDiData,
        sectionList: ArrayList<SectionInfo>
    ) {
        val list = arrayListOf<HolderInfo>()
        priceHolder.procInit(data, list)
        addSectionList(sectionList, list, SectionType.PRICE)
    }

    private fun addShppSection(
        data: FilterDetailFrontShppDiData,
        sectionList: ArrayList<SectionInfo>
    ) {
        val list = arrayListOf<HolderInfo>()
        shppHolder.procInit(data, list)
        addSectionList(sectionList, list, SectionType.SHPP)
    }

    private fun addSizeSection(
        data: FilterDetailFrontSizeDiData,
        sectionList: ArrayList<SectionInfo>
    ) {
        val list = arrayListOf<HolderInfo>()
        sizeHolder.procInit(data, list)
        addSectionList(sectionList, list, SectionType.SIZE)
    }

    private fun addStyleSection(
        data: FilterDetailFrontStyleDiData,
        sectionList: ArrayList<SectionInfo>
    ) {
        val list = arrayListOf<HolderInfo>()
        styleHolder.procInit(data, list)
        addSectionList(sectionList, list, SectionType.STYLE)
    }

    /**
     * Units whose processor added no holders are dropped, so an empty unit shows no header. The
     * section id is the SectionType's ordinal, so reordering that enum changes the ids.
     */
    private fun addSectionList(
        sectionList: ArrayList<SectionInfo>,
        holderList: ArrayList<HolderInfo>,
        section: SectionType
    ) {
        if (holderList.isNotEmpty()) {
            val sectionInfo = HolderInfoFactory.toSectionInfo(holderList, section.ordinal).apply {
                headerInfo = HolderInfoFactory.create(FilterSectionHeaderViewHolder::class.java)
            }
            sectionList.add(sectionInfo)
        }
    }

    /**
     * Returns an empty list for a null or empty input. Sections keep the input order, and two
     * units of the same type give two sections. For example, units of type category, an unknown
     * type and price give at most two sections, category then price, because the unknown unit
     * falls to the else branch.
     */
    fun procItem(dataList: ArrayList<out BaseFilterDetailFrontItemDiData>?): ArrayList<SectionInfo> {
        val sectionList = arrayListOf<SectionInfo>()
        dataList?.forEach { data ->
            data.run {
                // The unitType match and the safe cast must both hold. A unit whose unitType names
                // one filter but whose class is another is skipped without error, the same as an
                // unknown type.
                when (unitType) {
                    FilterUnitType.CATEGORY_FILTER.unitType -> (data as? FilterDetailFrontCategoryDiData)?.let {
                        addCategorySection(it, sectionList)
                    }
                    FilterUnitType.BRAND_FILTER.unitType -> (data as? FilterDetailFrontBrandDiData)?.let {
                        addBrandSection(it, sectionList)
                    }
                    FilterUnitType.PRICE_FILTER.unitType -> (data as? FilterDetailFrontPriceDiData)?.let {
                        addPriceSection(it, sectionList)
                    }
                    FilterUnitType.STYLE_FILTER.unitType -> (data as? FilterDetailFrontStyleDiData)?.let {
                        addStyleSection(it, sectionList)
                    }
                    FilterUnitType.BENEFIT_FILTER.unitType -> (data as? FilterDetailFrontBenefitDiData)?.let {
                        addBenefitSection(it, sectionList)
                    }
                    FilterUnitType.COMMON_FILTER.unitType -> (data as? FilterDetailFrontCommonDiData)?.let {
                        addCommonSection(it, sectionList)
                    }
                    FilterUnitType.SHPP_FILTER.unitType -> (data as? FilterDetailFrontShppDiData)?.let {
                        addShppSection(it, sectionList)
                    }
                    FilterUnitType.ITEM_FILTER.unitType -> (data as? FilterDetailFrontItemDiData)?.let {
                        addItemSection(it, sectionList)
                    }
                    FilterUnitType.SIZE_FILTER.unitType -> (data as? FilterDetailFrontSizeDiData)?.let {
                        addSizeSection(it, sectionList)
                    }
                    else -> {
                        // noop
                    }
                }
            }
        }
        return sectionList
    }

    /**
     * Returns null when data is null or when the mapper returns null for its dataList. Otherwise
     * each tab gets two log objects built from its title and unitInx, one for the tab itself and
     * one for the pager. Both stay null if no log provider is set or if getReactBuilder returns
     * null.
     */
    fun procTab(data: FilterDetailFrontDiData?): FilterTabUiData? =
        FilterTabUiMapper.getFilterDetailFrontTabUiData(data?.dataList)?.apply {
            this.tabList.forEach { tab ->
                tab.tabLogData =
                    logProvider?.getReactBuilder(
                        ReactingLogData.Builder("text")
                            .setUnitText(UnitTextInfo("text", tab.title))
                            .setUnitIndex(tab.unitInx)
                    )?.get()
                // Differs from tabLogData only in the unit text key, so the pager log carries the
                // title as the filter name.
                tab.pagerLogData =
                    logProvider?.getReactBuilder(
                        ReactingLogData.Builder("text")
                            .setUnitText(UnitTextInfo("filter_name", tab.title))
                            .setUnitIndex(tab.unitInx)
                    )?.get()
            }
        }

    /**
     * Can be called at any time, and processors and procTab use the new provider on their next
     * call. Tab log data that was already built is not rebuilt.
     */
    fun setLogProvider(logProvider: FilterDetailLogProvider) {
        this.logProvider = logProvider
    }
}
