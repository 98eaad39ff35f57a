package unnamed;

/** What a screen's page-view tracking reports. */
public class TrackingParam {
    private boolean usingLifeCycle;
    private String depth1;

    /** Whether the screen's page view is reported by its own lifecycle (on resume). */
    public boolean isUsingLifeCycle() {
        return usingLifeCycle;
    }

    public void setUsingLifeCycle(boolean usingLifeCycle) {
        this.usingLifeCycle = usingLifeCycle;
    }

    /** The first depth (the screen's name) its page views report. */
    public String getDepth1() {
        return depth1;
    }

    public void setDepth1(String depth1) {
        this.depth1 = depth1;
    }

    private String planshopId;

    /** The plan shop (its display component) that the screen shows. */
    public String getPlanshopId() {
        return planshopId;
    }

    public void setPlanshopId(String planshopId) {
        this.planshopId = planshopId;
    }
}
