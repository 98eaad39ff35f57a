/*
 * Extends DealItemUnit with a list of ItemList entries, a SpecialBanner planshop and banner
 * fields. Only this class can set itemList and planshop. The string fields are read-only and start
 * as empty strings.
 */
package com.minolio.base.data.entity.specialstore

import com.minolio.base.data.entity.DealItemUnit
import com.minolio.base.data.entity.ItemList

import java.util.ArrayList

/**
 * 스페셜 스토어 코너셋에 포함되는 아이템 리스트
 * 기본적으로 일반 상품리스트를 상속받음
 */
class CornrSetItemUnit : DealItemUnit() {
    var itemList: ArrayList<ItemList>? = null
        private set
    var planshop : SpecialBanner? = null
        private set
    val imgFileNm: String? = ""
    val imgWidth: String? = ""
    val imgHeight: String? = ""
    val lnkdType: String? = ""
    val lnkdUrl: String? = ""
    val desc: String? = ""
    val banrRplcTextNm: String? = ""
    val title: String? = ""
}
