/*
 * Holds one batch of items, and hasNext is text rather than a Boolean, so callers compare strings.
 */
package com.minolio.base.data.entity.common.urr

import com.minolio.base.data.entity.ItemList

data class UrrItem(
    val itemList: ArrayList<ItemList>?,
    val hasNext: String?
)
