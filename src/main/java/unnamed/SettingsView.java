/*
 * Declares what a settings screen exposes to its caller: its Context, event registration and
 * removal, an admin helper, and several popups it can show.
 */
package unnamed;

import android.content.Context;

import com.api.launch.option.data.PopupItemDiData;

import java.util.ArrayList;

public interface SettingsView extends ContextHost {
    @Override
    Context getContext();

    void registEvent();

    void unregistEvent();

    AdminSettingHelper getAdminSettingHelper();

    void showUpdateVersionPopup(String updater);

    void showAccessibilityTutorial();

    void showServerDataNoticePopup(ArrayList<PopupItemDiData> listDam);

    void showLocalDataNoticePopup();
}
