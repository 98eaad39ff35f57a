/*
 * Holds one nullable webShort string, empty by default, with data-class equality.
 */
package com.minolio.base.data.entity.sns

data class SnsData(
    var webShort: String? = ""
)
