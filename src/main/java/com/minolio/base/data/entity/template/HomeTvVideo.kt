package com.minolio.base.data.entity.template

import com.minolio.base.data.entity.BannerList

/**
 * 홈 홈 SSGTV 유닛
 */
data class HomeTvVideo(
    val onAirVideo: OnAirVideo? = null,
    val banrList: BannerList? = null
)
