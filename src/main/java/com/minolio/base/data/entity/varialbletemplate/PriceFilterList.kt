package com.minolio.base.data.entity.varialbletemplate

/**
 * The object is itself a list of PriceFilter. Default indexes show items 0 to 5, since 0 + 5 = 5.
 */
data class PriceFilterList(
    val maxPriceKey: String,             // 최대값키
    val minPriceKey: String,             // 최소값키
    var maxPrice:String? = null,         // 최대값
    var minPrice:String? = null,         // 최소값
    var leftIndex: Int = 0,        // 최소가격 목록 시작 노출 인덱스 ( 5개 노출) > Default : 0
    var rightIndex: Int = 5,       // 최대가격 목록 시작 노출 인덱스 ( 5개 노출) > leftIndex + 5
                          )
:ArrayList<PriceFilter>()
