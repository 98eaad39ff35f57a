/*
 * Puts the product list's filter root fragment on screen, for a special store or for a brand, and
 * lets the list drive that screen afterwards. The open calls carry every screen input in one
 * Bundle, and hand the filter helper and the listeners straight to newInstance. Every later
 * command finds the fragment as the navigation helper's top fragment. When any other screen is on
 * top, those commands do nothing, so calling them with no filter screen open has no effect.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.minolio.base.infrastructure.DisplayMall;
import com.minolio.base.presentation.BaseFragment;
import com.minolio.base.presentation.productlist.lnb.BaseLnbFilterFragment;
import com.minolio.base.presentation.productlist.lnb.LnbFilterRootFragment;
import com.minolio.feature.legacy.presentation.constants.ModuleData;

/** Opens the filter screen (LNB) of a product list over it, and keeps it in step with the list. */
public final class LnbFragmentNavigator {
    private LnbFragmentNavigator() {
    }

    /** The filter screen of a special store's category page (from: its origin). */
    public static void showLnbFragmentBySpecialStore(Context context, String from, DisplayMall displayMall, ModuleData.Special special,
                                                     FilterHelper filterHelper, LnbFilterListener filterListener, LnbCloseListener closeListener) {
        // The inputs start from the mall's base bundle, and the filter keys are added on top of
        // it.
        Bundle args = BaseFragment.createBundle(displayMall);
        args.putString(BaseLnbFilterFragment.KEY_FROM, from);
        args.putString(BaseLnbFilterFragment.KEY_SPECIAL_SHOP_ID, special.getShopId());
        args.putString(BaseLnbFilterFragment.KEY_DISP_CTG_ID, special.getCtgId());
        // The special module goes under the same PARAM_MODULE key the brand path uses, so the
        // fragment reads one key whatever the origin.
        args.putParcelable("PARAM_MODULE", special);
        NavigationHelper.addScreen(context, LnbFilterRootFragment.newInstance(args, filterHelper, filterListener, closeListener));
    }

    /** The filter screen of a brand's product list (of its site, brand and category). */
    public static void showLnbFragmentByBrand(Context context, DisplayMall displayMall, FilterHelper filterHelper, String siteNo, String brandId,
                                              String ctgId, LnbFilterListener filterListener, LnbCloseListener closeListener) {
        Bundle args = BaseFragment.createBundle(displayMall);
        args.putString(BaseLnbFilterFragment.KEY_FROM, "브랜드");
        args.putString(BaseLnbFilterFragment.KEY_BRAND_ID, brandId);
        // A missing category id, whether null or the literal text "null", is sent as an empty
        // string; for example, ctgId "null" gives "".
        args.putString(BaseLnbFilterFragment.KEY_DISP_CTG_ID, ctgId == null || "null".equals(ctgId) ? "" : ctgId);
        args.putString(BaseLnbFilterFragment.KEY_REQ_SITE_NO, siteNo);
        // Only the brand id is wrapped as the module; the site and category travel as plain keys.
        args.putParcelable("PARAM_MODULE", new ModuleData.Brand(brandId));
        NavigationHelper.addScreen(context, LnbFilterRootFragment.newInstance(args, filterHelper, filterListener, closeListener));
    }

    /**
     * Only a filter root fragment on top counts: any other top fragment, or none, gives null.
     */
    private static LnbFilterRootFragment shown(Context context) {
        Fragment top = NavigationHelper.getTopFragment(context);
        return top instanceof LnbFilterRootFragment ? (LnbFilterRootFragment) top : null;
    }

    /** Loads the filter screen's data again (after the list's choices changed). */
    public static void refreshSearchLnbFragment(Context context) {
        LnbFilterRootFragment lnb = shown(context);
        if (lnb != null) {
            lnb.refresh();
        }
    }

    /** Draws the group of the choice again (no choice: the whole screen). */
    public static void refreshSearchLnbFragment(Context context, int groupPosition, FilterItem filterItem) {
        // With no single choice to apply, the fallback is to reload the whole screen; otherwise
        // the choice is handed on by itself.
        if (filterItem == null) {
            refreshSearchLnbFragment(context);
        } else {
            selectFilterLNB(context, groupPosition, filterItem);
        }
    }

    /** Takes a choice that the list changed (e.g. a removed chip). */
    public static void selectFilterLNB(Context context, int position, FilterItem filterItem) {
        LnbFilterRootFragment lnb = shown(context);
        if (lnb != null) {
            lnb.selectFilter(filterItem);
        }
    }

    /**
     * Asks the open filter screen to drop its option choices; it does nothing when that screen is
     * not on top.
     */
    public static void clearOptionFilter(Context context) {
        LnbFilterRootFragment lnb = shown(context);
        if (lnb != null) {
            lnb.clearOptionFilter();
        }
    }

    /**
     * Clears the choices of every group on the open filter screen, and only when that screen is
     * the top fragment.
     */
    public static void clearSearchLnbFragment(Context context) {
        LnbFilterRootFragment lnb = shown(context);
        if (lnb != null) {
            lnb.clearAllGroup();
        }
    }

    /**
     * Removes the screen by its own fragment tag, so only that fragment is taken off, and only
     * while it is on top.
     */
    public static void removeSearchLnbFragment(Context context) {
        LnbFilterRootFragment lnb = shown(context);
        if (lnb != null) {
            NavigationHelper.remove(context, lnb.getTag());
        }
    }
}
