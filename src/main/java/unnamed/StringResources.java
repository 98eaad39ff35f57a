package unnamed;

import com.minolio.base.R;

/** Strings of the app. */
public final class StringResources {
    public static final int accessibility_style_search = R.string.accessibility_style_search;
    public static final int accessibility_gnb_cart = R.string.accessibility_gnb_cart;
    public static final int accessibility_gnb_shared_cart = R.string.accessibility_gnb_shared_cart;

    private StringResources() {
    }
}
