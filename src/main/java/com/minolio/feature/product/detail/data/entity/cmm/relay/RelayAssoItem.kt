/*
 * Models the related items answer: one relay list with its name and its items, both nullable.
 */
package com.minolio.feature.product.detail.data.entity.cmm.relay

import com.minolio.base.data.entity.ItemUnit

/** The items related to an item, one relay list. */
class RelayAssoItem {
    var relayItemList: RelayItemList? = null
}

class RelayItemList {
    var relayNm: String? = null
    var itemList: ArrayList<ItemUnit>? = null
}
