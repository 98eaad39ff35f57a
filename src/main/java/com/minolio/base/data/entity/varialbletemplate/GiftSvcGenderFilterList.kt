/*
 * A SortData list that also carries a filter key, its value and a selected index; data-class
 * equality compares only those three fields, not the list elements.
 */
package com.minolio.base.data.entity.varialbletemplate

import com.minolio.feature.product.detail.data.entity.cmm.base.SortData

data class GiftSvcGenderFilterList constructor(
    public var filterKey: String? = "",
    public var value: String? = "",
    val selectedIndex: Int = 0
) : ArrayList<SortData>()
