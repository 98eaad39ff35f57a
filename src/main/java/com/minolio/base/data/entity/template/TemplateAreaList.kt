/*
 * Holds one page of template areas as rows of area items, along with paging, layout and title
 * fields; the helpers pick the next-page value and read or set the endless flag across the nested
 * items.
 */
package com.minolio.base.data.entity.template

import unnamed.TemplateLayoutType

data class TemplateAreaList(
    val areaList: ArrayList<ArrayList<out BaseTemplateAreaItem>>? = ArrayList(),
    val pageOptn: TPageOption? = null,
    val hasNext: String? = null,
    val hasNextPage: String? = null,
    val layoutType: String? = TemplateLayoutType.GRID.type,
    val state: String? = "",
    val title: String? = "",
    val reaTeryNm: String? = ""
) {
    /**
     * Uses hasNextPage and falls back to hasNext only when it is null.
     */
    fun getNextPage() = hasNextPage ?: hasNext

    fun hasEndless(): Boolean {
        // A null areaList gives false.
        return areaList?.any { areaItem -> areaItem.any { it.isCategoryEndless() } } ?: false
    }

    fun setEndless(enable: Boolean) {
        areaList?.forEach { list ->
            list?.forEach {
                it.setCategoryEndless(enable)
            }
        }
    }
}
