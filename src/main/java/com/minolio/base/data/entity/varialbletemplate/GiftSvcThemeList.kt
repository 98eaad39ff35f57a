/*
 * Builds a gift theme list from server theme data. setData picks the activated theme, then
 * setPriceFilter and setGender derive that theme's price range and gender selection. The result
 * holds every theme as a list element and forwards the area properties to the given item.
 * Activation flags here must equal "true" exactly, while ITVariableAreaItem compares ignoring
 * case.
 */
package com.minolio.base.data.entity.varialbletemplate

import com.minolio.feature.product.detail.data.entity.cmm.base.SortData
import unnamed.ListUtils
import java.lang.ref.WeakReference

/**
 * Acts as a list of themes and, by delegation, as an ITVariableAreaItem. The weak reference does
 * not keep the category tab alive.
 */
data class GiftSvcThemeList(
    val item: ITVariableAreaItem,
    var activatedThemePosition: Int = 0,
    var activatedThemeItem: GiftSvcThemeDto? = null,
    var activatedPriceFilter: PriceFilterList? = null,
    val activatedGenderFilterList: GiftSvcGenderFilterList? = null,
    var ctgWeakRef: WeakReference<ITCategoryTab>? = null
) : ArrayList<GiftSvcThemeDto>(), ITVariableAreaItem by item {

    companion object {

        fun setPriceFilter(themeIndex: Int, data: ArrayList<GiftSvcThemeDto>): PriceFilterList? {
            var activatedPriceFilter: PriceFilterList? = null
            // 활성화된 가격 필터의 시작/끝 인덱스 (필터 목록이 없으면 -1)
            var minStartIndex = -1
            var minEndIndex = -1
            // The first activated entry sets the start and any later one sets the end. For
            // example, flags at 1 and 3 of 5 give 1..3, no flags give 0..4, and a single flag at 2
            // gives 2..4.
            ListUtils.safeGet(data, themeIndex)?.priceFilterList?.let { priceFilterList ->
                priceFilterList.forEachIndexed { index, item ->
                    if (item.activated == "true") {
                        if (minStartIndex == -1) {
                            minStartIndex = index
                        } else {
                            minEndIndex = index
                        }
                    }
                }
                if (minStartIndex == -1) {
                    minStartIndex = 0
                }
                if (minEndIndex == -1) {
                    // An empty filter list leaves the range as 0..-1.
                    minEndIndex = priceFilterList.size - 1
                }
            }

            // Null is returned when themeIndex is out of range or the theme has no price list.
            // Both price keys come from the first entry.
            ListUtils.safeGet(data, themeIndex)?.priceFilterList?.let {
                activatedPriceFilter =
                    PriceFilterList(
                        ListUtils.safeGet(it, 0)?.maxPriceKey ?: "",
                        ListUtils.safeGet(it, 0)?.minPriceKey ?: "",
                        "",
                        "",
                        minStartIndex,
                        minEndIndex
                    ).apply {
                        addAll(it)
                    }
            }
            return activatedPriceFilter
        }

        fun setGender(themeIndex: Int, data: ArrayList<GiftSvcThemeDto>): GiftSvcGenderFilterList? {
            var activatedGenderFilterList: GiftSvcGenderFilterList? = null
            ListUtils.safeGet(data, themeIndex)?.let { themeItem ->
                themeItem.genderFilterList?.let {
                    // Defaults to index 0 with an empty value. The last activated entry that has a
                    // non-null value wins.
                    var activateGender: Pair<Int, String> = 0 to ""
                    val keywordList: ArrayList<SortData> = ArrayList()
                    if (it.isNotEmpty()) {
                        it.forEachIndexed { index, keyword ->
                            if (keyword.isActivated == "true") {
                                keyword.value?.let { value ->
                                    activateGender = index to value
                                }
                            }
                            // Every keyword, activated or not, is copied in its original order.
                            keywordList.add(SortData(keyword.value, keyword.title, keyword.isActivated, null))
                        }
                    }
                    // The filter key is taken from the first entry, so an empty list gives a null
                    // key with the defaults.
                    activatedGenderFilterList =
                        GiftSvcGenderFilterList(ListUtils.safeGet(it, 0)?.filterKey, activateGender.second, activateGender.first).apply {
                            addAll(keywordList)
                        }
                }
            }
            return activatedGenderFilterList
        }

        fun setData(item: ITVariableAreaItem, data: ArrayList<GiftSvcThemeDto>): GiftSvcThemeList {
            var activatedThemePosition = 0
            var activatedThemeItem: GiftSvcThemeDto? = ListUtils.safeGet(data, 0)
            // When several themes are flagged, the last one wins. With none flagged, position 0
            // and the first theme are kept, and that theme is null for empty data.
            data.forEachIndexed { index, dto ->
                if (dto.isActivated == "true") {
                    activatedThemePosition = index
                    activatedThemeItem = dto
                }
            }
            return GiftSvcThemeList(
                item,
                activatedThemePosition,
                activatedThemeItem,
                setPriceFilter(activatedThemePosition, data),
                setGender(activatedThemePosition, data)
            ).apply {
                addAll(data)
            }
        }
    }
}
