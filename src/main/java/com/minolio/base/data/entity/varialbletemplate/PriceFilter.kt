package com.minolio.base.data.entity.varialbletemplate

/**
 * The activation flag and the value are kept as raw strings, not parsed here.
 */
data class PriceFilter(
    val activated: String,    // 활성화여부
    val maxPriceKey: String,    // 최대값키
    val minPriceKey: String,    // 최소값키
    val title: String,          // 표시문구
    val value: String           // 가격필터 값
)
