/*
 * Reads colours and strings through the application context, so callers need no context of their
 * own.
 */
package unnamed

import androidx.core.content.ContextCompat
import com.minolio.base.SsgApplication

/** Resources of the application context. */
object ResourceUtils {
    @JvmStatic
    fun getColor(colorRes: Int): Int = ContextCompat.getColor(SsgApplication.getContext(), colorRes)

    @JvmStatic
    fun getString(stringRes: Int): String = SsgApplication.getContext().getString(stringRes)
}
