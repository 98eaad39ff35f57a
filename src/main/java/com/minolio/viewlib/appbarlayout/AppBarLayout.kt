/*
 * Extends the material app bar only to remember its latest vertical offset, which it learns
 * through its own offset listener, so other code can read how far the bar is scrolled without
 * registering a listener.
 */
package com.minolio.viewlib.appbarlayout

import android.content.Context
import android.util.AttributeSet

/** The app's app bar: a material app bar that knows how far it is scrolled (0 when expanded). */
class AppBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : com.google.android.material.appbar.AppBarLayout(context, attrs) {

    /** Told of each offset change with this app bar. */
    interface OnOffsetChangedListener : BaseOnOffsetChangedListener<AppBarLayout>

    /** The current vertical offset: 0 when expanded, -totalScrollRange when collapsed. */
    var currentOffset = 0
        private set

    /**
     * Registered at construction, so the offset is tracked from the start; with a scroll range of
     * 300, a half-collapsed bar reads -150.
     */
    init {
        addOnOffsetChangedListener(com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener { _, offset ->
            currentOffset = offset
        })
    }
}
