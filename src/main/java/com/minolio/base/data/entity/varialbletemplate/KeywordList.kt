package com.minolio.base.data.entity.varialbletemplate

/**
 * All fields are non-null, unlike KilrShopkeywordItem, whose colour values may be null.
 */
data class KeywordList(
    val keyword: String,//  추천 검색어 명
    val lnkdUrl: String,//  URL
    val bakgrndColrCdVal: String,//  배경색상값
    val colrCdVal: String,//  글자색상값
)
