/*
 * Holds a list with a changeable index. selected follows selectedPosition and is null when the
 * index falls outside the list, e.g. any index into an empty list.
 */
package unnamed

import com.minolio.base.data.entity.varialbletemplate.KilrShopKeyWordUnitData

/** The keyword row of the my-baby tabs: every child's keywords, those of the selected child shown. */
class KeywordUiData(val list: List<KilrShopKeyWordUnitData>, var selectedPosition: Int = 0) {
    val selected: KilrShopKeyWordUnitData? get() = list.getOrNull(selectedPosition)
}

/**
 * A null list becomes empty, starting at position 0.
 */
fun getTNanaBabyKeywordUiData(list: List<KilrShopKeyWordUnitData>?) = KeywordUiData(list.orEmpty())
