/*
 * Immutable value holding one filter's unit type, value and name, all nullable.
 */
package com.analytics.reacting.dao

/** The detail of a reacting log on a filter: the area's unit type and the filter's value and name. */
data class DtlInfo(val filter: FilterItem) {
    data class FilterItem(val unitType: String?, val value: String?, val name: String?)
}
