/*
 * Bundles a nullable key and its available filter options with a separately mutable selected list,
 * which starts empty.
 */
package com.minolio.base.presentation.productlist.common.entity

import com.minolio.feature.legacy.data.entity.FilterList

// 카테고리 속성 필터 목록
data class CategoryAttrFilter(
    val key: String?,
    val filterList: ArrayList<FilterList>
) {
    var selectedFilterList: ArrayList<FilterList>? = arrayListOf()
}
