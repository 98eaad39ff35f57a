package com.minolio.base.data.entity.history

/**
 * One entry of the history list; editMode and checked are view state set by the screen.
 */
class HistoryItem {
    @Transient
    var editMode: Boolean = false

    @Transient
    var checked: Boolean = false
}
