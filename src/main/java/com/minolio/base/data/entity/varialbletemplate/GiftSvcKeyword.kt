/*
 * One keyword entry with title, filter key, value and an activation flag stored as a string.
 */
package com.minolio.base.data.entity.varialbletemplate

data class GiftSvcKeyword(
    val isActivated: String? = "",
    val value: String? = "",
    val filterKey: String? = "",
    val title: String? = ""
)
