package com.minolio.base.data.entity.template.unit

import com.minolio.base.data.entity.ssgbaby.SsgBabyCategory

/**
 * 카테고리 탭 Item
 */
data class TCategoryTabItem(
    val dispCtgId: String?,
    val dispCtgNm: String?,
    var cornrSetId: String?,
    var imgFileNm: String?,
    var dispCtgDesc: String?,
    var bakgrndColrCdVal: String?,
    var categories: ArrayList<SsgBabyCategory>?,
    var isActivated: String?
) {
    /** Whether the tab is the picked one; the page and whether more follow, of its list. */
    var checked = false
    var page = 1
    var hasNext = true
}
