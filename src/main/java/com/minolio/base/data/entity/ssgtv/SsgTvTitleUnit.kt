package com.minolio.base.data.entity.ssgtv

/**
 * SSGTV 메인 행태 영역 Title Unit
 */
data class SsgTvTitleUnit(
    val maiTitleNm1: String?,
    val maiTitleNm2: String?,
    val imgFileNm: String?,
    val rplcTextNm: String?,
    val chnlTitleNm: String?
)
