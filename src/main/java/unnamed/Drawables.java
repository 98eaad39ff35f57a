/*
 * Exposes nine drawable resource ids of the base module under this package as int constants; pass
 * one to DrawableUtils.getDrawable or DrawableLoader.getDrawable to get the drawable itself.
 */
package unnamed;

import com.minolio.base.R;

/** Drawables of the app's buttons. */
public final class Drawables {
    public static final int svg_cart = R.drawable.svg_cart;
    public static final int svg_cart_check = R.drawable.svg_cart_check;
    public static final int cmm_all_ani_loading = R.drawable.cmm_all_ani_loading;
    public static final int svg_gift = R.drawable.svg_gift;
    public static final int svg_like = R.drawable.svg_like;
    public static final int svg_like_fill = R.drawable.svg_like_fill;
    public static final int svg_modiface = R.drawable.svg_modiface;
    public static final int emart_logo_lnb = R.drawable.emart_logo_lnb;
    public static final int ssgfood_logo_lnb = R.drawable.ssgfood_logo_lnb;

    private Drawables() {
    }
}
