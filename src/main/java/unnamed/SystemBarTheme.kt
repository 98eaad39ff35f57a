/*
 * Sets the system status bar's colours through SystemBarHelper from three entry points.
 * SystemBarTheme and CustomSystemBarTheme pass a background colour and icon type straight on.
 * MallSystemBarTheme passes only the mall's site number and leaves the colours to the helper.
 * @JvmStatic lets Java call all three without Companion, and the two aliases give SystemBarHelper
 * other names.
 */
package unnamed

import com.minolio.base.infrastructure.DisplayMall

/** A status bar in a store's colours: its background ("#RRGGBB") and icon type ("WHITE" or "BLACK"). */
class SystemBarTheme {
    companion object {
        @JvmStatic
        fun setSystemBarTheme(bgColor: String?, iconType: String?) {
            SystemBarHelper.setSystemBarTheme(bgColor, iconType)
        }
    }
}

/** A status bar in the colours a screen names (background, icon type). */
class CustomSystemBarTheme {
    companion object {
        @JvmStatic
        fun setSystemBarTheme(bgColor: String?, iconType: String?) {
            SystemBarHelper.setSystemBarTheme(bgColor, iconType)
        }
    }
}

/** The status bar of a mall. */
class MallSystemBarTheme {
    companion object {
        @JvmStatic
        fun setSystemBarTheme(displayMall: DisplayMall) {
            SystemBarHelper.setSystemBarTheme(displayMall.siteNo)
        }
    }
}

typealias SiteSystemBar = SystemBarHelper

typealias SiteThemeHelper = SystemBarHelper
