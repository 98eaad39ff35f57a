package unnamed;

import android.app.Activity;

import com.minolio.base.SsgApplication;

import adtracking.AdTracker;

/** Third-party (ad) tracking of the app. */
public class TrackingScheduler {

    public static void initSdk(SsgApplication application) {
        AdTracker.start(application, application.getAdRmAppKey(), application.getAdRmSecKey());
    }

    /** Reports the app's opening through a deep link (the activity's intent data). */
    public static void deeplinkEvent(Activity activity) {
        AdTracker.trackDeepLink(activity, activity.getIntent().getData());
    }

    /** Reports that the main screen of the mall was shown (the tracker sends nothing anywhere). */
    public static void viewHome(String siteNo) {
        if (AdTracker.isStarted()) {
            Logger.d("TrackingScheduler", "viewHome " + siteNo);
        }
    }
}
