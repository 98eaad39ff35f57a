/*
 * Consumers switch over the three cases. T is covariant, so Loading and RangeRemoval, typed with
 * Nothing, can stand wherever any RecyclerUpdate<T> is expected.
 */
package com.minolio.base.presentation.openmarket.base

/**
 * What a list screen's view model hands its list: loading, the items (whether more follow, where
 * to scroll (-1: stay) and a range to remove first), or a range to remove (count 0: to the end).
 */
sealed class RecyclerUpdate<out T> {
    object Loading : RecyclerUpdate<Nothing>()

    data class ItemsUpdate<T>(val items: T, val hasNext: Boolean = false, val movePosition: Int = -1, val removeRange: Pair<Int, Int>? = null) : RecyclerUpdate<T>()

    data class RangeRemoval(val pair: Pair<Int, Int>?) : RecyclerUpdate<Nothing>()
}
