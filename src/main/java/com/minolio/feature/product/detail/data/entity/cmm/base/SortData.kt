package com.minolio.feature.product.detail.data.entity.cmm.base

/**
 * One option of a sort or filter list. isActivated is the text "true" for the chosen option;
 * filterKey is null when the list holds the key for all of its options.
 */
data class SortData(
    val value: String?,
    val title: String?,
    val isActivated: String?,
    val filterKey: String?
)
