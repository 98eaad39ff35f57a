/*
 * Picks the cart count badge drawable from a colour name. The match ignores case, so "Black" gives
 * the black shape, while null or any other name gives the default one.
 */
package unnamed

import com.minolio.base.R

object GnbCartCountStyle {
    /** The badge background for the theme's badge colour: the black badge for "black", else the mall's colour. */
    @JvmStatic
    fun getGnbCartCountBackground(badgeColor: String?): Int =
        if (badgeColor.equals("black", ignoreCase = true)) R.drawable.shape_gnb_cart_count_black else R.drawable.shape_gnb_cart_count
}
