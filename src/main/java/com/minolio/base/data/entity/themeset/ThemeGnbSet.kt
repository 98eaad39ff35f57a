/*
 * Wraps one nullable HeaderTheme, which callers must pass because it has no default.
 */
package com.minolio.base.data.entity.themeset

data class ThemeGnbSet(
    val header: HeaderTheme?
)
