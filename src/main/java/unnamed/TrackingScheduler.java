/*
 * Static entry points to AdTracker: initSdk starts it with the app's ad keys. viewHome,
 * setSchedulingPreiod and loginEvent first check AdTracker.isStarted, so before initSdk they do
 * nothing, and once it has started they only write a debug log line.
 */
package unnamed;

import android.app.Activity;

import com.minolio.base.SsgApplication;

import adtracking.AdTracker;

/** Third-party (ad) tracking of the app. */
public class TrackingScheduler {

    public static void initSdk(SsgApplication application) {
        AdTracker.start(application, application.getAdRmAppKey(), application.getAdRmSecKey());
    }

    /** Reports the deep link the activity was opened with. */
    public static void deeplinkEvent(Activity activity) {
        // Both the intent and its data URI must be present; unlike the other events this one does
        // not check isStarted, so AdTracker is handed the link even before initSdk.
        if (activity.getIntent() != null && activity.getIntent().getData() != null) {
            AdTracker.trackDeepLink(activity.getIntent().getData());
        }
    }

    /** Reports that the main screen of the mall was shown (the tracker sends nothing anywhere). */
    public static void viewHome(String siteNo) {
        if (AdTracker.isStarted()) {
            Logger.d("TrackingScheduler", "viewHome " + siteNo);
        }
    }

    /** Sets how often the tracker sends its queued events while the app is in front. */
    public static void setSchedulingPreiod() {
        if (AdTracker.isStarted()) {
            Logger.d("TrackingScheduler", "scheduling while in front");
        }
    }

    /** Reports the member's sign-in. */
    public static void loginEvent() {
        if (AdTracker.isStarted()) {
            Logger.d("TrackingScheduler", "login");
        }
    }
}
