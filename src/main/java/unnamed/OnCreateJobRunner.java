/*
 * Runs startup steps in a fixed order: the activity's configuration and multi-window state are
 * recorded before image loading and services start.
 */
package unnamed;

import android.app.Activity;

import com.minolio.base.SsgApplication;

/** Work the main activity's creation starts once its first screens are set. */
public final class OnCreateJobRunner {
    private static final OnCreateJobRunner INSTANCE = new OnCreateJobRunner();

    public static OnCreateJobRunner getInstance() {
        return INSTANCE;
    }

    /** Keeps the window's configuration and starts the app's services. */
    public void doOnCreateJob(Activity activity) {
        DeviceConfigManager.getInstance().setConfiguration(activity.getResources().getConfiguration());
        DeviceConfigManager.getInstance().setIsMultiWindow(activity.isInMultiWindowMode());
        // The loader gets the application context, not the activity, so its context outlives this
        // activity.
        ImageLoader.init(SsgApplication.getContext());
        ServiceLifecycle.getInstance().init();
    }
}
