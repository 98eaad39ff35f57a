package com.api.launch.foreground.data

/**
info1 전면창 대상 정보
 */
data class ForegroundInfoDiData(
        var info1: Info3Info1DiData? = null
)
