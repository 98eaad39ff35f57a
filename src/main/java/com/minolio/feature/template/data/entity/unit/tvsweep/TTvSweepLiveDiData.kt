package com.minolio.feature.template.data.entity.unit.tvsweep

import com.minolio.feature.template.data.entity.BaseTemplateItemDiData

import java.util.ArrayList

/**
 * @param sweepContents  목록
 */
data class TTvSweepLiveDiData (
    val sweepContents: ArrayList<TTvSweepLiveInnerDiData>?
): BaseTemplateItemDiData()
