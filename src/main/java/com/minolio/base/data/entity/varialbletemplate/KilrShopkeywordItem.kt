package com.minolio.base.data.entity.varialbletemplate

/**
 * Colour values may be null, but keyword and link are required.
 */
data class KilrShopkeywordItem(
    val keyword: String,//  추천 검색어 명
    val lnkdUrl: String,//  URL
    val bakgrndColrCdVal: String?,//  배경색상값
    val colorCdVal: String?,//  글자색상값
)
