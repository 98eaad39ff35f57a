package com.minolio.base.presentation.common.widget.filter

/**
 * What a GlobalFilterView shows: its left and right items (DropDownFilterData, ClickTextItem or
 * LayerFilterData), in order.
 */
data class GlobalFilterData(
    val leftFilterList: List<Any?> = emptyList(),
    val rightFilterList: List<Any?> = emptyList(),
)
