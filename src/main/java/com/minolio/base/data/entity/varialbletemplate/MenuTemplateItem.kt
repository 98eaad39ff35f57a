/*
 * Holds one display-category entry and presents it as a TabItem whose ID and label are the
 * category ID and name.
 */
package com.minolio.base.data.entity.varialbletemplate

import unnamed.TabItem

data class MenuTemplateItem(
    val dispCtgClsCd: String,       // 전시카테고리분류코드	 <!-- 전시카테고리 분류코드 -->
    val dispCtgId: String,          // 전시카테고리ID
    val dispCtgNm: String,          // 전시카테고리명
    val i18nDispCtgNm: String,      // 다국어 카테고리명
    val svcUrl: String              // 서비스URL
):TabItem{
    override fun getTabItemId(): String {
        return dispCtgId
    }

    /**
     * i18nDispCtgNm is not used for the label.
     */
    override fun getTabItemNm(): String {
        return dispCtgNm
    }
}
