/*
 * Turns dp into whole pixels: 3 dp at density 2.625 is 7.875, which rounds to 8.
 */
package unnamed

import android.content.Context
import com.minolio.base.SsgApplication
import kotlin.math.roundToInt

object DisplayUtils {
    /** dp in whole pixels at the density of context (the app's when null). */
    @JvmStatic
    fun dpToPx(context: Context?, dp: Int): Int =
        (dp * (context ?: SsgApplication.getContext()).resources.displayMetrics.density).roundToInt()
}
