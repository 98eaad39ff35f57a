package unnamed

import com.minolio.base.SsgApplication

/** Grid lists take the wide (universal) layout on a screen that is tablet-wide now. */
object RecyclerSpanUtil {
    @JvmStatic
    fun isUniversal(): Boolean = DeviceUtil.isTablet(SsgApplication.getContext(), true)
}
