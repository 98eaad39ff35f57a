/*
 * Wraps a FilterUnitItemDiData in a FilterDetailHistoryItemUiData and changes nothing else.
 */
package unnamed

import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData

fun getFilterDetailHistoryItemUiData(data: FilterUnitItemDiData) =
    FilterDetailHistoryItemUiData(data)
