/*
 * Aliases string resource ids of the base module's R as constants in this package. ok and cancel
 * read the same R fields as StringRes, so both classes yield equal ids.
 */
package unnamed;

import com.minolio.base.R;

/** Strings of the app. */
public final class StringResources {
    public static final int ok = R.string.ok;
    public static final int funding_encore_btn_already_request = R.string.funding_encore_btn_already_request;
    public static final int accessibility_banner_rolling_pause = R.string.accessibility_banner_rolling_pause;
    public static final int accessibility_banner_rolling_play = R.string.accessibility_banner_rolling_play;
    public static final int killer_mall_review_recomm_search_title = R.string.killer_mall_review_recomm_search_title;
    public static final int outlet_brand_layer_search_empty = R.string.outlet_brand_layer_search_empty;
    public static final int close = R.string.close;
    public static final int accessibility_style_search = R.string.accessibility_style_search;
    public static final int accessibility_gnb_cart = R.string.accessibility_gnb_cart;
    public static final int accessibility_gnb_shared_cart = R.string.accessibility_gnb_shared_cart;
    public static final int ssgbaby_review_title = R.string.ssgbaby_review_title;
    public static final int ssgbaby_my_baby_title = R.string.ssgbaby_my_baby_title;

    /**
     * The private constructor means only the constants are used and no instance is made from
     * outside.
     */
    private StringResources() {
    }
    /**
     * Declaration order has no effect, since each field copies its id from R when the class
     * initializes.
     */
    public static final int accessibility_appbar_go_home = R.string.accessibility_appbar_go_home;
    public static final int blossom_push_like = R.string.blossom_push_like;
    public static final int blossom_push_like_done = R.string.blossom_push_like_done;
    public static final int blossom_push_noti1 = R.string.blossom_push_noti1;
    public static final int blossom_push_noti2 = R.string.blossom_push_noti2;
    public static final int blossom_push_noti3 = R.string.blossom_push_noti3;
    public static final int blossom_nonmember = R.string.blossom_nonmember;
    public static final int cancel = R.string.cancel;
}
