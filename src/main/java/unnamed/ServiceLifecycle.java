/*
 * One shared flag that is false until init runs and false again after doDestroy. Repeated calls
 * simply set the same value again.
 */
package unnamed;

/** Whether the app's services run in this process; init on start, doDestroy on the main screen's end. */
public class ServiceLifecycle {
    private static final ServiceLifecycle INSTANCE = new ServiceLifecycle();

    private boolean running;

    public static ServiceLifecycle getInstance() {
        return INSTANCE;
    }

    public void init() {
        running = true;
    }

    public void doDestroy() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }
}
