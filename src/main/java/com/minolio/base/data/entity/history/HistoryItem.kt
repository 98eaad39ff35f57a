/*
 * The server fields are mutable vars; the two view flags below are transient, so Java
 * serialization and Gson's default settings skip them.
 */
package com.minolio.base.data.entity.history

/**
 * One entry of the history list; editMode and checked are view state set by the screen.
 */
class HistoryItem {
    var histId: String? = null
    var itemId: String? = null
    var itemNm: String? = null
    var itemImgUrl: String? = null
    var displayPrc: String? = null

    @Transient
    var editMode: Boolean = false

    @Transient
    var checked: Boolean = false
}
