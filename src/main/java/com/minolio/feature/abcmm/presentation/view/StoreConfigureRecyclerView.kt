/*
 * Passes each configuration change to a single callback after RecyclerView has handled it, and can
 * clear all of its item decorations.
 */
package com.minolio.feature.abcmm.presentation.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** A list that tells its callback when the configuration (e.g. the width) changes. */
class StoreConfigureRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    /**
     * Holds only one callback; setting another replaces it.
     */
    private var callback: ((Configuration) -> Unit)? = null

    fun setCallback(callback: (Configuration) -> Unit) {
        this.callback = callback
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        callback?.invoke(newConfig)
    }

    fun removeAllItemDecorations() {
        // Always removes index 0 until none are left, because each removal shifts the rest down.
        while (itemDecorationCount > 0) removeItemDecorationAt(0)
    }
}
