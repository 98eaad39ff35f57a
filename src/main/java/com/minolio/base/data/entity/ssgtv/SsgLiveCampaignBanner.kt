package com.minolio.base.data.entity.ssgtv

import com.minolio.base.data.entity.BannerList

/**
 * SSGTV 메인 바텀 시트 > 라이브 캠페인 배너
 */
data class SsgLiveCampaignBanner(
    val banner: ArrayList<BannerList>,
)
