package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.minolio.base.infrastructure.DisplayMall;
import com.minolio.base.presentation.productlist.lnb.LnbFilterRootFragment;
import com.minolio.feature.legacy.presentation.constants.ModuleData;

/** Opens the filter screen (LNB) of a product list over it, and keeps it in step with the list. */
public final class LnbFragmentNavigator {
    private LnbFragmentNavigator() {
    }

    /** The filter screen of a special store's category page (from: its origin). */
    public static void showLnbFragmentBySpecialStore(Context context, String from, DisplayMall displayMall, ModuleData.Special special,
                                                     FilterHelper filterHelper, LnbFilterListener filterListener, LnbCloseListener closeListener) {
        NavigationHelper.addScreen(context, LnbFilterRootFragment.newInstance(displayMall, filterHelper, filterListener, closeListener));
    }

    private static LnbFilterRootFragment shown(Context context) {
        Fragment top = NavigationHelper.getTopFragment(context);
        return top instanceof LnbFilterRootFragment ? (LnbFilterRootFragment) top : null;
    }

    public static void refreshSearchLnbFragment(Context context) {
        LnbFilterRootFragment lnb = shown(context);
        if (lnb != null) {
            lnb.refresh();
        }
    }

    public static void refreshSearchLnbFragment(Context context, int groupPosition, FilterItem filterItem) {
        refreshSearchLnbFragment(context);
    }

    public static void selectFilterLNB(Context context, int position, FilterItem filterItem) {
        refreshSearchLnbFragment(context);
    }

    public static void clearOptionFilter(Context context) {
        refreshSearchLnbFragment(context);
    }

    public static void clearSearchLnbFragment(Context context) {
        refreshSearchLnbFragment(context);
    }

    public static void removeSearchLnbFragment(Context context) {
        LnbFilterRootFragment lnb = shown(context);
        if (lnb != null) {
            NavigationHelper.remove(context, lnb.getTag());
        }
    }
}
