/*
 * Turns a GNB theme into the three colours the search GNB applies.
 */
package unnamed

import com.minolio.base.data.entity.themeset.ThemeGnbSet

/** The colours of the search GNB: the search box in the GNB and while typing, and the icons. */
class SearchGnbUiData(val searchBgColor: Int?, val searchKeyInBgColor: Int?, val iconColor: Int?) {
    companion object {
        /** The colours of the mall's GNB theme; null without a theme. */
        @JvmStatic
        fun from(theme: ThemeGnbSet?): SearchGnbUiData? = theme?.header?.mallColor?.let {
            // A null theme, header or mall colour stops the chain and gives null; each colour
            // string goes through toColorIntSafe on its own.
            SearchGnbUiData(
                ColorUtils.toColorIntSafe(it.searchBackgroundColor),
                ColorUtils.toColorIntSafe(it.searchKeyInBackgroundColor),
                ColorUtils.toColorIntSafe(it.gnbIconColor)
            )
        }
    }
}
