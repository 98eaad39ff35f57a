package com.minolio.base.data.entity.ssgtv.unit.subtab

/** A sub tab of the TV page: its broadcast group id, name and type ("30": live). */
class SsgTvSubTabItemDiData(
    val dispVodcBrocId: String? = null,
    val subTabNm: String? = null,
    val subTabTypeCd: String? = null
)
