package com.minolio.base.data.entity.template

/**
 * OnAirVideo 유닛
 */
data class OnAirVideo(
    val brocUrl: String? = null,
    val brocStrtDts: String? = null,
    val brocEndDts: String? = null,
    val imgFileNm: String? = null
)
