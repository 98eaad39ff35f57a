/*
 * Adds a BottomPopupFragment for a list of popups as a screen kept on top of the activity's
 * others; the short form uses the MAIN type.
 */
package com.popup.bottom;

import androidx.fragment.app.FragmentActivity;

import com.minolio.base.data.entity.MainPopupItem;
import com.minolio.base.infrastructure.DisplayMall;

import java.util.ArrayList;

import unnamed.NavigationHelper;

/** Opens the bottom popups over the activity's screens. */
public final class BottomPopupLauncher {
    private BottomPopupLauncher() {
    }

    /** Popups of the main popup data: marketing (MAIN) or, for any other item, notice popups. */
    public static void openBottomPopup(FragmentActivity activity, DisplayMall displayMall, ArrayList<MainPopupItem> popups) {
        openBottomPopup(activity, displayMall, popups, BottomPopupFragment.PopupType.MAIN);
    }

    public static void openBottomPopup(FragmentActivity activity, DisplayMall displayMall, ArrayList<MainPopupItem> popups,
                                       BottomPopupFragment.PopupType type) {
        // A null activity or a null or empty list opens nothing, so this path never adds an empty
        // popup screen.
        if (activity == null || popups == null || popups.isEmpty()) {
            return;
        }
        NavigationHelper.addAlwaysOnTopScreen(activity, BottomPopupFragment.newInstance(displayMall, popups, type));
    }
}
