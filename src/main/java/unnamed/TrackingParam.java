package unnamed;

/** What a screen's page-view tracking reports. */
public class TrackingParam {
    private boolean usingLifeCycle;

    /** Whether the screen's page view is reported by its own lifecycle (on resume). */
    public boolean isUsingLifeCycle() {
        return usingLifeCycle;
    }

    public void setUsingLifeCycle(boolean usingLifeCycle) {
        this.usingLifeCycle = usingLifeCycle;
    }
}
