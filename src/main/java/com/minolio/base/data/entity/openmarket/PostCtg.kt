package com.minolio.base.data.entity.openmarket

import unnamed.TabItem

/**
 * Serves as a TabItem whose id and name mirror the category fields.
 */
data class PostCtg(
    val dpostCtgId : String,
    val dpostCtgNm : String
) : TabItem {
    override val tabItemId: String
        get() = dpostCtgId
    override val tabItemNm: String
        get() = dpostCtgNm

}
