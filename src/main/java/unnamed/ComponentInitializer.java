/*
 * Registers one application-wide callback that empties ImageLoader's memory caches under memory
 * pressure: on onLowMemory and on any trim level from TRIM_MEMORY_RUNNING_LOW up, which takes in
 * the UI-hidden and background levels but lets RUNNING_MODERATE pass. Configuration changes are
 * ignored. Each call to init registers another callback, so it belongs in one place at startup.
 */
package unnamed;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

/** Component callbacks of the application: memory pressure frees the image memory caches. */
public class ComponentInitializer {

    public static void init(Application application) {
        application.registerComponentCallbacks(new ComponentCallbacks2() {
            @Override
            public void onTrimMemory(int level) {
                if (level >= TRIM_MEMORY_RUNNING_LOW) {
                    ImageLoader.clearMemoryCaches();
                }
            }

            @Override
            public void onConfigurationChanged(Configuration newConfig) {
            }

            @Override
            public void onLowMemory() {
                ImageLoader.clearMemoryCaches();
            }
        });
    }
}
