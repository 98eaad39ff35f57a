package com.minolio.base.data.entity.common.frequently

import com.minolio.base.data.entity.ItemUnit

/** A list of items under a title (an item's alternatives). */
class Frequently(
    val title: String? = null,
    val itemList: ArrayList<ItemUnit>? = null,
)
