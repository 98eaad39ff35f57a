/*
 * Holds one styled text line; every field is optional and defaults to null.
 */
package com.minolio.base.data.entity.varialbletemplate

data class MsgList(
    val boldYn: String? = null,          // 볼드여부
    val title: String? = null,           // 문구정보
    val titleColrCdVal: String? = null   // 문구색상코드값
)
