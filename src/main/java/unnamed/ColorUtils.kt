package unnamed

import android.graphics.Color

/** Colour strings of the server's themes ("#RRGGBB", "#AARRGGBB"). */
object ColorUtils {
    /** The colour of the string, or black when it is missing or not a colour. */
    @JvmStatic
    fun toColorIntSafe(color: String?): Int = toColorIntSafe(color, Color.BLACK)

    /** The colour of the string, or fallback when it is missing or not a colour. */
    @JvmStatic
    fun toColorIntSafe(color: String?, fallback: Int): Int {
        if (color.isNullOrBlank()) return fallback
        return try {
            Color.parseColor(color.trim().let { if (it.startsWith("#")) it else "#$it" })
        } catch (e: IllegalArgumentException) {
            fallback
        }
    }
}
