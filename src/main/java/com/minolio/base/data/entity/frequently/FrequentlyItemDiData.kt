package com.minolio.base.data.entity.frequently

import com.minolio.base.data.entity.ItemList

/** One page of the frequently bought items; hasNext is "Y" while another page follows. */
class FrequentlyItemDiData(
    val itemList: ArrayList<ItemList>? = null,
    val hasNext: String? = null,
    val page: String? = null,
    val totalCount: String? = null
)
