/*
 * One shared instance, made when the companion loads and returned by getInstance, holds whether a
 * live show is on air and a fragment tag; both are written only through the setters and reset,
 * which clears both.
 */
package com.minolio.base.presentation.main.livecommerce

/** State of the live-commerce screen: whether a live show plays and the screen's tag. */
class LiveCommerceManager private constructor() {
    var isLiveOnAir = false
        private set
    var fragmentTag: String? = null
        private set

    fun setLiveOnAir(onAir: Boolean) {
        isLiveOnAir = onAir
    }

    fun setFragmentTag(tag: String?) {
        fragmentTag = tag
    }

    /** Forgets the show when the app finishes. */
    fun reset() {
        isLiveOnAir = false
        fragmentTag = null
    }

    companion object {
        private val instance = LiveCommerceManager()

        @JvmStatic
        fun getInstance(): LiveCommerceManager = instance
    }
}
