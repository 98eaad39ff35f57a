package com.minolio.base.domain.entity

import com.minolio.base.data.entity.BannerList

/** A store group of the menu (a mall's branch) and the stores it lists. */
class StarFieldData(
    var dispCtgNm: String? = null,
    var tgtStoreList: List<BannerList>? = null
)
