/*
 * A popup entry with a nullable title and a nullable URL.
 */
package com.minolio.feature.abcmm.data.entity.module.unit.gmpopinfo

data class GmPopInfoItemDiData(
    val gmPopTitle: String?,
    val gmPopUrl: String?
)
