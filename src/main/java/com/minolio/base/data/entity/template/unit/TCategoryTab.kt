/*
 * Models a category tab area whose string flags are read as booleans, and stores the picked tab
 * and its index on the object.
 */
package com.minolio.base.data.entity.template.unit

import com.minolio.base.data.entity.template.BaseTemplateAreaItem

/**
 * 카테고리 탭
 */
data class TCategoryTab(
    val dispCtgList: ArrayList<TCategoryTabItem>?,
    val bakgrndColrCdVal: String?,
    val hasLayerFix: String?,
    val hasFixedLayer: String?,
    val hasEndless: String?
): BaseTemplateAreaItem() {
    /** The picked tab (the review page's category) and its place. */
    var selectedCtgItem: TCategoryTabItem? = null
    private var ctgIndex = 0
    val selectedCtgIndex: Int get() = ctgIndex
    fun setSelectedCtgIndex(index: Int) {
        ctgIndex = index
    }

    fun isFixedLayer(): Boolean = hasFixedLayer?.toBoolean() == true
    /**
     * True if either flag is "true", ignoring case; null or other text counts as false.
     */
    fun isLayerEndless(): Boolean = hasLayerFix?.toBoolean() == true || hasEndless?.toBoolean() == true
}
