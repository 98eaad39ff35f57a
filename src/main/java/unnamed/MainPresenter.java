/*
 * Lists what the main activity asks of its presenter. This covers lifecycle steps and the launch
 * intent's deep link and external inflow. It also covers the menus, popups and member requests to
 * load, push and permission follow-up, outside tracking on or off, and widget updates.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

/** What the main activity asks of its presenter. */
public interface MainPresenter {
    void sendAppDeviceInfo();

    void actionSsgDeepLink(Activity activity);

    void setExternalInflowMode(Intent intent);

    void processOnResume();

    void processOnPause();

    void processBackgroundMain();

    void processForegroundMain();

    void processCreateMain();

    void processFinish();

    void processTalkWhenLoginFinish();

    void checkMenuList();

    void initFingerPrintCreateKey();

    void requestMemberPopup();

    void requestLoginTarget();

    void requestSwipeMenu(boolean isChangeCommonMenu);

    void reqInfo2AfterFirstPermAndPushNotice(boolean hasPushPerm, boolean isPushYn, boolean isAdvPushYn);

    void requestUserInfoAndEmSvcPopup(boolean mainActivityStatus);

    void stop3rdPartyTracking();

    void start3rdPartyTracking();

    void broadcastAppWidgetUpdate();
}
