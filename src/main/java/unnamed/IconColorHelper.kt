/*
 * Maps a store's icon type to colours. Only the exact text "WHITE" counts as white; anything else,
 * null included, gets the dark-on-light colours.
 */
package unnamed

import android.graphics.Color

/** The colours of a store's icons by its icon type ("WHITE" on dark bars, else black). */
object IconColorHelper {
    /**
     * The match is case-sensitive, so "white" gives black.
     */
    @JvmStatic
    fun getColorByIconType(iconType: String?): Int = if (iconType == "WHITE") Color.WHITE else Color.BLACK

    /** The tint of the like button: "WHITE", or "CLEAR" (its own colours) on light bars. */
    @JvmStatic
    fun getLikeColorByIconType(iconType: String?): String = if (iconType == "WHITE") "WHITE" else "CLEAR"

    /** The colour of the search hint on the bar. */
    @JvmStatic
    fun getTextColorByIconType(iconType: String?): Int = if (iconType == "WHITE") 0xB3FFFFFF.toInt() else 0xFF666666.toInt()
}

/**
 * Another name for IconColorHelper.
 */
typealias IconColorMapper = IconColorHelper
