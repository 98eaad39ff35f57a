/*
 * Holds two malls: the one the app opens on, read once from a string resource, and the one now on
 * top, which falls back to it. When the top mall's site number changes, every registered listener
 * is told.
 */
package unnamed

import com.minolio.base.R
import com.minolio.base.SsgApplication
import com.minolio.base.infrastructure.DisplayMall

/** The mall this package opens on and the mall shown on top. */
object DisplayMallHolder {
    @get:JvmName("packageMallValue")
    val packageMall: DisplayMall by lazy {
        DisplayMall(SsgApplication.getContext().getString(R.string.package_site_no))
    }

    private var top: DisplayMall? = null

    /** The mall shown on top; the package mall until one is set. */
    @get:JvmName("topDisplayMallValue")
    val topDisplayMall: DisplayMall
        get() = top ?: packageMall

    @JvmStatic
    fun getPackageMall(): DisplayMall = packageMall

    @JvmStatic
    fun getTopDisplayMall(): DisplayMall = topDisplayMall

    /** Sets the top mall; without force, a mall of the same site number keeps the current one. */
    @JvmStatic
    fun setTopDisplayMall(mall: DisplayMall, force: Boolean) {
        val previous = topDisplayMall
        // With force, a mall of the same site number still replaces the held object, but no
        // listener hears of it.
        if (force || previous.siteNo != mall.siteNo) {
            top = mall
            if (previous.siteNo != mall.siteNo) {
                // A copy is walked, so a listener that registers another during the call does not
                // break the loop.
                changeMallListeners.toList().forEach {
                    it.onChangeMall(mall, previous, true)
                    it.onChangeMallCompleted(mall)
                }
            }
        }
    }

    private val changeMallListeners = mutableListOf<ChangeMallListener>()

    @JvmStatic
    fun addChangeMallListener(listener: ChangeMallListener) {
        if (listener !in changeMallListeners) changeMallListeners.add(listener)
    }

    @JvmStatic
    fun removeAllChangeMallListener() {
        changeMallListeners.clear()
    }

    /** The mall's name in the common menu, or its site number when the menu lacks it. */
    @JvmStatic
    fun getMallName(siteNo: String?): String = SiteListProvider.getSiteList(siteNo)?.siteNm ?: siteNo.orEmpty()
}
