/*
 * Parses colour strings through one String extension that both Java entry points call. It trims
 * the text and adds a missing "#" before Color.parseColor.
 */
package unnamed

import android.graphics.Color

/** Colour strings of the server's themes ("#RRGGBB", "#AARRGGBB"). */
object ColorUtils {
    /** The colour of the string, or black when it is missing or not a colour. */
    @JvmStatic
    fun toColorIntSafe(color: String?): Int = color.toColorIntSafe()

    /** The colour of the string, or fallback when it is missing or not a colour. */
    @JvmStatic
    fun toColorIntSafe(color: String?, fallback: Int): Int = color.toColorIntSafe(fallback)
}

/** The colour of the string, or [default] when it is missing or not a colour. */
fun String?.toColorIntSafe(default: Int = Color.BLACK): Int {
    if (isNullOrBlank()) return default
    return try {
        // For example, " ff5b59 " becomes "#ff5b59". A name such as "red" becomes "#red", fails to
        // parse and gives the default.
        Color.parseColor(trim().let { if (it.startsWith("#")) it else "#$it" })
    } catch (e: IllegalArgumentException) {
        default
    }
}
