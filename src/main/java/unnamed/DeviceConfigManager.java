/*
 * Shared holder of the last configuration given and a multi-window flag; until set, they read as
 * null and false.
 */
package unnamed;

import android.content.res.Configuration;

/** The device's current configuration and window mode. */
public final class DeviceConfigManager {
    private static final DeviceConfigManager INSTANCE = new DeviceConfigManager();
    private Configuration configuration;
    private boolean multiWindow;

    public static DeviceConfigManager getInstance() {
        return INSTANCE;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public void setConfiguration(Configuration configuration) {
        // Stores a copy, so later changes to the caller's object do not show here.
        this.configuration = new Configuration(configuration);
    }

    public boolean isMultiWindow() {
        return multiWindow;
    }

    public void setIsMultiWindow(boolean multiWindow) {
        this.multiWindow = multiWindow;
    }
}
