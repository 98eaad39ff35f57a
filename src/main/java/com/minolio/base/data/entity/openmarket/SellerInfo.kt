/*
 * Pairs a nullable seller id with a nullable seller title.
 */
package com.minolio.base.data.entity.openmarket

data class SellerInfo(
    val selrhId: String?,
    val selrhTitleNm: String?
)
