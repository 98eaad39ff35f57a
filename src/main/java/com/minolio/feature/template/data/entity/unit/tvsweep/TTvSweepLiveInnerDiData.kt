/*
 * One live sweep entry: id, title, image and data file names, data type code and item list.
 */
package com.minolio.feature.template.data.entity.unit.tvsweep

import com.minolio.base.data.entity.ItemUnit

import java.util.ArrayList

data class TTvSweepLiveInnerDiData(
    val dpvdId: String?,
    val title: String?,
    val imgFileNm: String?,
    val dataTypeCd: String?,
    val dataFileNm: String?,
    val itemList: ArrayList<ItemUnit>?
)
