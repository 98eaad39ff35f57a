package com.api.launch.foreground.data

import com.api.launch.abcmm.BigEventFloatingInfoItemDiData
import com.api.launch.abcmm.GroupComCornrDataInfoDiData
import com.api.launch.abcmm.LiveCommerceFloatInfoDiData
import com.api.launch.abcmm.SeasonCornrDataInfoItemDiData
import com.api.launch.abcmm.ServiceFloatingInfoDiData
import com.api.launch.abcmm.TooltipInfoDiData

import java.util.ArrayList

/**
 * Every field defaults to null, so a section missing from the response stays null rather than an
 * empty list; readers must handle null and empty alike. The defaults also allow construction with
 * no arguments.
 */
data class Info3Info1DiData(

    /** 공통 가변정보 각 항목 별 수정일시 */
    var infoLastUpdateDateTime: String? = null, // info1.infoLastUpdateDateTime [공통 가변정보 각 항목 별 수정일시]

    /** 빅이벤트 정보 */
    var bigEventFloatingInfo: ArrayList<BigEventFloatingInfoItemDiData>? = null, // info1.bigEventFloatingInfo [빅이벤트 정보]

    /** 시즌 */
    var seasonCornrDataInfo: ArrayList<SeasonCornrDataInfoItemDiData>? = null, // info1.seasonCornrDataInfo [시즌]

    /** 그룹사 공통 코너 */
    var groupComCornrDataInfo: ArrayList<GroupComCornrDataInfoDiData>? = null, // [그룹사 공통 코너]

    /** 서비스 플러팅 정보 */
    var serviceFloatingInfo: ArrayList<ServiceFloatingInfoDiData>? = null, // [서비스 플러팅 정보]

    /** 툴팁 정보 */
    var tooltipInfo: ArrayList<TooltipInfoDiData>? = null, // info1.tooltipInfo [툴팁 정보]

    /** 플로팅 라이브커머스 정보 */
    var liveCommerceFloatInfo: LiveCommerceFloatInfoDiData? = null // [플로팅 라이브커머스 정보]
)
