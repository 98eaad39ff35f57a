/*
 * Three fixed constants; valueOf matches their names exactly, case included.
 */
package com.minolio.base.data.entity.globalset

/** The product unit sets a mall's lists draw their products with. */
enum class GlobalUnitSet {
    BASIC,
    NON_FOOD,
    FOOD,
}
