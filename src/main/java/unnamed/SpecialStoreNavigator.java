/*
 * Static helpers that build the store's fragments and add them through NavigationHelper.
 */
package unnamed;

import android.content.Context;

import com.minolio.base.infrastructure.DisplayMall;
import com.minolio.base.presentation.productlist.specialstore.fragment.SpecialStoreMainFragment;
import com.minolio.base.presentation.productlist.specialstore.fragment.SpecialStoreSubFragment;
import com.minolio.feature.legacy.presentation.constants.ModuleData;

/** Opens the screens of a special store over the current one: its main page and its category pages. */
public final class SpecialStoreNavigator {
    /** The origin of a category page opened from the store (its filter and logs name it). */
    public static final String FROM_SPECIAL_STORE = "\uc804\ubb38\uad00_\uc11c\ube0c";

    /**
     * Private, so the class is used only through its static methods.
     */
    private SpecialStoreNavigator() {
    }

    public static void loadSpecialStoreMainFragment(Context context, DisplayMall displayMall, String spcShopId) {
        NavigationHelper.addScreen(context, SpecialStoreMainFragment.newInstance(displayMall, spcShopId));
    }

    /** The page of category ctgId of store spcShopId (named spcShopNm), in the store's default sort. */
    public static void loadSpecialStoreSubFragment(Context context, DisplayMall displayMall, String ctgId, String spcShopId, String spcShopNm) {
        // Fills in the store origin and an empty sort, which is passed on as is.
        loadSpecialStoreSubFragment(context, displayMall, ctgId, spcShopId, spcShopNm, FROM_SPECIAL_STORE, "");
    }

    public static void loadSpecialStoreSubFragment(Context context, DisplayMall displayMall, String ctgId, String spcShopId, String spcShopNm,
                                                   String from, String sort) {
        // The leading 0 is passed to ModuleData.Special as given, followed by the store id, the
        // category id and the name in that order.
        ModuleData.Special special = new ModuleData.Special(0, spcShopId, ctgId, spcShopNm);
        // from and sort reach the category page unchanged.
        NavigationHelper.addScreen(context, SpecialStoreSubFragment.newInstance(displayMall, special, from, sort));
    }
}
