/*
 * Immutable wrapper around one unit's type, id and value, each nullable.
 */
package com.analytics.reacting.dao

/** The unit of a reacting log: its type (text, banr, ...), id and value. */
data class ReactingData(val unit: UnitData) {
    data class UnitData(val type: String?, val id: String?, val value: String?)
}
