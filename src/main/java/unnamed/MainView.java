/*
 * Gives the presenter what it may do to the main activity: read its context, redraw the swipe
 * menu, and show popups and the tutorial. Through the interfaces it extends, it also takes event
 * registration, talk command checks and permission requests.
 */
package unnamed;

import android.content.Context;

import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.ChannelPopupItem;
import com.minolio.base.data.entity.MainPopupItem;

import java.util.ArrayList;

/** The main activity as its presenter sees it. */
public interface MainView extends EventRegistrant, TalkCommandChecker, PermissionRequester {
    Context getContext();

    void updateSwipeMenu(boolean animate);

    void showUpdateVersionPopup(String updateVersionDesc);

    void showLoginTargetPopup(ArrayList<MainPopupItem> popupInfo);

    void showChannelPopup(ChannelPopupItem popupInfo);

    void showServerDataNoticePopup(ArrayList<MainPopupItem> popupInfo);

    void showLocalDataNoticePopup();

    void showEMorningServicePopup();

    void showAccessibilityTutorial();

    void showOmniPopup(BannerList bannerList);

    /** Back on the last screen: the first press warns, a second one soon after leaves the app. */
    void finishAppOnDoubleBack();
}
