/*
 * Models an item market answer: one nested object with the item's title, name and image, its
 * filters, its market items and hasNextTxt.
 */
package com.minolio.feature.product.detail.data.entity.cmm.itemmarket

import com.minolio.feature.product.detail.data.entity.cmm.base.FilterColData
import unnamed.MarketItem

/** The item market of an item: the same item as other sellers sell it, with the list's filters. */
class GetItemMarket {
    var itemSsgColect: ItemSsgColect? = null

    class ItemSsgColect {
        var title: String? = null
        var itemNm: String? = null
        var itemImgUrl: String? = null
        /**
         * Unlike the other fields, it starts as an empty list, not null.
         */
        var filterColList: ArrayList<FilterColData> = ArrayList()
        var itemSsgColectList: ArrayList<MarketItem>? = null
        var hasNextTxt: String? = null
    }
}
