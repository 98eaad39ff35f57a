/*
 * Pairs rankInfo and flucSet with a margin that defaults to 0.
 */
package com.minolio.base.data.entity.themeset

data class RankingSet(
    val margin: Int = 0,
    val rankInfo: LabelInfo,
    val flucSet: FlucSet
)
