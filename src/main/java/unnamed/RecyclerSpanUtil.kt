/*
 * Decides whether grid lists use the wide layout, and passes that choice to a list helper so it
 * can re-span its rows.
 */
package unnamed

import android.content.Context
import com.minolio.base.SsgApplication

/** Grid lists take the wide (universal) layout on a screen that is tablet-wide now. */
object RecyclerSpanUtil {
    @JvmStatic
    fun isUniversal(): Boolean = DeviceUtil.isTablet(SsgApplication.getContext(), true)

    /** Lays the list out anew for the screen's width now, e.g. after a rotation. */
    @JvmStatic
    fun updateRecyclerSpanItem(context: Context?, helper: ListCallbacks, universal: Boolean) {
        // Only the universal flag reaches the helper; updateSpan makes the change itself.
        helper.updateSpan(universal)
    }
}
