/*
 * Reply body of ReqUrrMain, made of three item sections, two banner lists and a UrrM3 block, and
 * every one of them is nullable.
 */
package com.minolio.base.data.entity.common.urr

import com.minolio.base.data.entity.BannerList

data class UrrMain(
    val urr_now: UrrItem?,
    val urr_finish: UrrItem?,
    val urr_encore: UrrItem?,
    val urr_m1: ArrayList<BannerList>?,
    val urr_m2: ArrayList<BannerList>?,
    val urr_m3: UrrM3?
)
