package unnamed

import android.graphics.Color

/** Colour strings of the server's themes ("#RRGGBB", "#AARRGGBB"). */
object ColorUtils {
    /** The colour of the string, or black when it is missing or not a colour. */
    @JvmStatic
    fun toColorIntSafe(color: String?): Int {
        if (color.isNullOrBlank()) return Color.BLACK
        return try {
            Color.parseColor(color.trim().let { if (it.startsWith("#")) it else "#$it" })
        } catch (e: IllegalArgumentException) {
            Color.BLACK
        }
    }
}
