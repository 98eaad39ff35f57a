package unnamed;

import com.minolio.base.SsgApplication;

import adtracking.AdTracker;

/** Third-party (ad) tracking of the app. */
public class TrackingScheduler {

    public static void initSdk(SsgApplication application) {
        AdTracker.start(application, application.getAdRmAppKey(), application.getAdRmSecKey());
    }
}
