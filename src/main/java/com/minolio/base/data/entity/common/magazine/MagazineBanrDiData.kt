package com.minolio.base.data.entity.common.magazine

import com.minolio.base.data.entity.BannerList

/** One page of the life magazine's articles; hasNext is "Y" while another page follows. */
class MagazineBanrDiData(
    val banrList: ArrayList<BannerList>? = null,
    val hasNext: String? = null,
    val page: String? = null
)
