/*
 * Holds two id strings, an activation flag, gender filters as GiftSvcKeyword items, and price
 * filters; every field defaults to null.
 */
package com.minolio.base.data.entity.varialbletemplate

data class GiftSvcThemeDto(
    val cornrCmptId: String? = null,
    val cornrSetId: String? = null,
    val genderFilterList: ArrayList<GiftSvcKeyword>? = null,
    val isActivated: String? = null,
    val priceFilterList: ArrayList<PriceFilter>? = null
)
