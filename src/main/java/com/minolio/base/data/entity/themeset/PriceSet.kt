/*
 * Holds six LabelInfo styles for the price area of a ProductTheme, with no logic of its own.
 */
package com.minolio.base.data.entity.themeset

data class PriceSet(
    val releaseInfo: LabelInfo,
    val strikeOutInfo: LabelInfo,
    val dcInfo: LabelInfo,
    val dispPrcInfo: LabelInfo,
    val dispPrcUnitInfo: LabelInfo,
    val unitPrcInfo: LabelInfo
)
