/*
 * Holds one agreement record per receipt medium, keyed by infoRcvMediaCd.
 */
package com.api.push.data.entity

data class InfoRcvAgreeDiData(
    val mbrId: String?,
    val mbrTypeCd: String?,
    val infoRcvMediaCd: String?,
    val rcvEffStrtDt: String?,
    val rcvEffEndDt: String?,
    val rcvAgreeYn: String?,
)
