/*
 * Sets up Braze at app start, choosing the key by server mode, and hands out one shared activity
 * lifecycle listener.
 */
package unnamed;

import com.braze.Braze;
import com.braze.BrazeActivityLifecycleCallbackListener;
import com.braze.configuration.BrazeConfig;
import com.minolio.base.SsgApplication;

/** The app's use of Braze (messaging and in-app messages). */
public class BrazeManager {
    private static BrazeActivityLifecycleCallbackListener lifecycleListener;

    /**
     * Configures Braze with the app's key for the current server (modes 2 and 3 are the
     * development servers). Without a key Braze is disabled.
     */
    public static void initialize(SsgApplication application) {
        boolean devServer = AppFlags.SEVER_MODE == 2 || AppFlags.SEVER_MODE == 3;
        String apiKey = application.getBrazeKey(devServer);
        // A null or empty key disables the SDK and returns before any configuration.
        if (apiKey == null || apiKey.isEmpty()) {
            Braze.disableSdk(application);
            return;
        }
        // Braze is configured only after the SDK has been enabled, and only with a non-empty key.
        Braze.enableSdk(application);
        Braze.configure(application, new BrazeConfig.Builder().setApiKey(apiKey).build());
    }

    public static BrazeActivityLifecycleCallbackListener getBrazeActivityLifecycleCallbackListener() {
        // Created on the first call; every later call returns that same instance.
        if (lifecycleListener == null) {
            lifecycleListener = new BrazeActivityLifecycleCallbackListener();
        }
        return lifecycleListener;
    }
}
