/*
 * Holds one child's recommended-keyword unit and presents it as a TabItem, with mbrCldrSeq as the
 * tab id and cldrNm as the tab name.
 */
package com.minolio.base.data.entity.varialbletemplate

import com.minolio.base.data.entity.ssgbaby.SsgBabyParams

import java.util.ArrayList

import unnamed.TabItem

data class KilrShopKeyWordUnitData(
    val iconUrl: String?, //  아이콘이미지경로
    val mbrCldrSeq: String? = "", //  멤버자녀일련번호
    val ageTxt: String?, //  나이텍스트
    val cldrNm: String? = "", //  자녀명
    val bakgrndColrCdVal: String?,//  배경색상값
    val keywordList: ArrayList<KilrShopkeywordItem>?, //  추천검색어리스트
    val lnkdUrl: String?,//  URL
    val params: SsgBabyParams?,//  파라미터
) : TabItem {
    override fun getTabItemId(): String {
        // A null sequence becomes an empty string, the same value the constructor default gives
        // when the argument is left out.
        return this.mbrCldrSeq ?: ""
    }
    override fun getTabItemNm(): String {
        return this.cldrNm ?: ""
    }
}
