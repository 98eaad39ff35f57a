/*
 * Client module item holding a nullable list of popup entries.
 */
package com.minolio.feature.abcmm.data.entity.module.unit.gmpopinfo

import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import java.util.ArrayList

data class GmPopInfoDiData(
    val gmPopInfo: ArrayList<GmPopInfoItemDiData>?
) : BaseClientModuleItemDiData()
