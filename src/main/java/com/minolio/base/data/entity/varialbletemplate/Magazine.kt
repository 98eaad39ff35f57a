/*
 * Carries one shopping magazine's titles, body text, banners and deal items; every field is
 * nullable, so readers must handle absent values.
 */
package com.minolio.base.data.entity.varialbletemplate

import com.minolio.base.data.entity.BannerList
import com.minolio.base.data.entity.DealItemUnit

import java.util.ArrayList

data class Magazine(
    val shpgMgzId: String?,//  쇼핑매거진아이디
    val title1: String?,//  타이틀1
    val title2: String?,//  타이틀2
    val cnttTitle: String?,//  콘텐츠제목
    val cntt: String?,//  콘텐츠본문
    val banrList: ArrayList<BannerList>?,//  배너리스트
    val itemList: ArrayList<DealItemUnit>?, //  상품리스트
)
