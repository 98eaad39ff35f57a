package com.minolio.base.presentation.openmarket.base

/** What a list screen's view model hands its list: loading, or the items (and whether more follow). */
sealed class RecyclerUpdate<out T> {
    object Loading : RecyclerUpdate<Nothing>()

    data class ItemsUpdate<T>(val items: T, val hasNext: Boolean = false) : RecyclerUpdate<T>()
}
