/*
 * Adapts a post category to TabItem, answering with its id and name fields.
 */
package com.minolio.base.data.entity.openmarket

import unnamed.TabItem

data class PostCtg(
    val dpostCtgId : String,
    val dpostCtgNm : String
) : TabItem {
    override fun getTabItemId(): String = dpostCtgId
    override fun getTabItemNm(): String = dpostCtgNm

}
