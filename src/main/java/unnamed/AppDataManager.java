/*
 * Hands out one lazily made instance through double-checked locking; volatile makes every thread
 * see the object only once it is fully built.
 */
package unnamed;

/** Holds the app-wide data of the running process. */
public class AppDataManager {
    private static volatile AppDataManager instance;

    private AppDataManager() {
    }

    public static AppDataManager getInstance() {
        if (instance == null) {
            synchronized (AppDataManager.class) {
                if (instance == null) {
                    instance = new AppDataManager();
                }
            }
        }
        return instance;
    }
}
