package com.minolio.base.data.entity.frequently

import com.minolio.base.data.entity.DispCtgList

/** The frequently bought page: its title, the number of items and their categories. */
class FrequentlyDataDiData(
    val title: String? = null,
    val itemCount: String? = null,
    val ctgList: ArrayList<DispCtgList>? = null
)
