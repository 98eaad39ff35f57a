/*
 * Gives the top bar's icon resources: the same two drawables in the same order (search, then
 * back), whatever mall is passed.
 */
package unnamed

import com.minolio.base.infrastructure.DisplayMall

object GnbIconResolver {
    /** The icons of the mall's top bar: the search icon and the back icon. */
    @JvmStatic
    fun getGnbIconResId(displayMall: DisplayMall): List<Int> = listOf(DrawableRes.svg_search, DrawableRes.ic_gnb_back)
}
